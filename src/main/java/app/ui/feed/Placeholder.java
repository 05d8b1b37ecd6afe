/*
 * Class with no members; it holds no state and defines no behaviour.
 */
package app.ui.feed;

public class Placeholder {
}
