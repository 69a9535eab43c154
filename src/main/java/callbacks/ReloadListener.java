/*
 * A one-method hook that the offline view and its callers use to request a reload.
 */
package callbacks;

/**
 * Asked by the offline view to load the page again.
 */
public interface ReloadListener {
    void onReload();
}
