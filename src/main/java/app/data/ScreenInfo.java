/*
 * Immutable record of one screen's text, its image, backdrop, trailer and video URLs, an action
 * and an int position. Every field is final and is assigned once in the constructor.
 */
package app.data;

import actions.Action;
import actions.DefaultAction;

public final class ScreenInfo {
    public final String title;
    public final String subtitle;
    public final String description;
    public final String imageUrl;
    public final Action action;
    public final String backdropUrl;
    public final String trailerUrl;
    public final String videoUrl;
    public final int position;

    /**
     * The constructor accepts only a DefaultAction, even though the field it fills is typed as the
     * wider Action.
     */
    public ScreenInfo(String title, String subtitle, String description, String imageUrl, DefaultAction action, String backdropUrl, String trailerUrl, String videoUrl, int position) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.imageUrl = imageUrl;
        this.action = action;
        this.backdropUrl = backdropUrl;
        this.trailerUrl = trailerUrl;
        this.videoUrl = videoUrl;
        this.position = position;
    }
}
