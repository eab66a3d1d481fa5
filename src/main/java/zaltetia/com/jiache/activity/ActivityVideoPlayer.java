/*
 * Plays one video, whose address arrives in the "video_url" extra, in a StyledPlayerView and shows
 * the "title" extra as the page title. initView creates and starts the player, and only the view
 * holds it afterwards, so the pause and release hooks get it back through playerView.getPlayer().
 */
package zaltetia.com.jiache.activity;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.base.BaseActivity;

import butterknife.BindView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public class ActivityVideoPlayer extends BaseActivity {

    @BindView(R.id.player_view)
    StyledPlayerView playerView;

    /**
     * 得到页面标题
     *
     * @return
     */
    @Override
    protected String getActionBarTitle() {
        // Returns null when the launching intent carries no title.
        return getIntent().getStringExtra("title");
    }

    @Override
    public void initView() {
        super.initView();
        // A new player is built on each call and must be attached to the view before the lifecycle
        // hooks below can reach it.
        ExoPlayer player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(getIntent().getStringExtra("video_url")));
        player.prepare();
        player.play();
    }

    /**
     * 得到页面布局id
     *
     * @return
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    /**
     * 设置是否有返回按钮
     *
     * @return
     */
    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player's decoders and loading resources once the page is gone.
        playerView.getPlayer().release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only pauses; nothing in this class resumes playback when the page comes back.
        playerView.getPlayer().pause();
    }

}
