/*
 * Puts the player view into the playerView field of ActivityVideoPlayer on construction and clears
 * it on unbind, which may run only once.
 */
package zaltetia.com.jiache.activity;

import android.view.View;

import zaltetia.com.jiache.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public class ActivityVideoPlayer_ViewBinding implements Unbinder {
    private ActivityVideoPlayer target;

    public ActivityVideoPlayer_ViewBinding(ActivityVideoPlayer target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityVideoPlayer_ViewBinding(ActivityVideoPlayer target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or if the view there is not a StyledPlayerView.
        target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", StyledPlayerView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets this.target be cleared before the activity's field is nulled through
        // it.
        ActivityVideoPlayer target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.playerView = null;
    }
}
