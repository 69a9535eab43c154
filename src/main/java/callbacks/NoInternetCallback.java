package callbacks;

/**
 * A callback slot of the offline view.
 */
public interface NoInternetCallback {
}
