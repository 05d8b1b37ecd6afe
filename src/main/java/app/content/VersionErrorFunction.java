package app.content;

import io.reactivex.functions.Function;
import jp.co.jalmevel.emtgapp.api.entities.VersionResponse;

/**
 * Function used to fall back to the default version response on error.
 */
public final class VersionErrorFunction implements Function<Throwable, VersionResponse> {

  /**
   * Stateless, so one shared instance serves every use.
   */
  public static final VersionErrorFunction INSTANCE = new VersionErrorFunction();

  /**
   * Ignores the error and its type. Every failure maps to the default response.
   */
  @Override public VersionResponse apply(Throwable throwable) {
    return VersionResponse.getDefaultVersionResponse();
  }
}
