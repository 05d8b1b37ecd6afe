package jp.co.jalmevel.emtgapp.api.entities;

/**
 * Reply of the movie player string call; nothing reads its fields.
 */
public class DummyMovieResponse extends EmtgBaseResponse {
}
