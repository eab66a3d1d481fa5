/*
 * Covers the Mine tab's teaching screen: three videos played with ExoPlayer, a bundled HTML
 * installation standard shown in a WebView, and changing the avatar through the picture library's
 * camera and gallery choices. Playback and image loading finish later, so those checks first wait
 * with waitFor until the expected state appears. phone.outside records the intents the app sends
 * to other apps, and the last entry is the newest.
 */
package zaltetia.com.jiache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.luck.picture.lib.config.PictureConfig;

import org.junit.Test;

import java.io.InputStream;
import java.net.URLEncoder;

import zaltetia.com.jiache.activity.ActivityVideoPlayer;
import zaltetia.com.jiache.activity.WebViewActivity;

/** Teaching videos, installation standard; the joined PictureFragment (the Mine tab's avatar). */
public class TeachingTest extends AppTest {
    private void openTeaching() {
        login();
        phone.tap("tab_mine", 1);
        phone.tap("userinfo_ll_install_teaching", 1);
    }

    @Test
    public void eachTeachingVideoPlays() throws Exception {
        openTeaching();
        // Each pair is the button's id and the title the player screen must show for it.
        String[][] videos = {{"tv_install_on_board_video", "车载安装视频"}, {"tv_engineer_additional_vehicle_maintenance", "工程师加车维护"},
                {"tv_video_of_engineers_loading_new_cars", "工程师加车新装"}};
        for (String[] video : videos) {
            phone.tap(video[0], 1);
            assertTrue(phone.top() instanceof ActivityVideoPlayer);
            assertTrue(screen().contains(video[1]));
            Player player = ((StyledPlayerView) phone.find("player_view", 1)).getPlayer();
            // The expected URL ends in the title, URL-encoded as UTF-8, followed by .mp4.
            assertEquals("http://media.example/video/" + URLEncoder.encode(video[1], "UTF-8") + ".mp4",
                    player.getCurrentMediaItem().playbackProperties.uri.toString());
            assertTrue(player.getPlayWhenReady());
            // A known duration and a position past zero show that the clip is really playing, not
            // only queued.
            waitFor(() -> player.getDuration() != C.TIME_UNSET && player.getCurrentPosition() > 0);
            assertEquals(2000, player.getDuration()); // the served clip's length
            assertTrue(player.getCurrentPosition() > 0);
            assertEquals(96, ((SimpleExoPlayer) player).getVideoFormat().width); // the picture has a decoder
            phone.back();
            // Leaving the player screen turns off play-when-ready.
            assertFalse(player.getPlayWhenReady());
        }
    }

    @Test
    public void installationStandardShowsTheBundledPage() throws Exception {
        openTeaching();
        phone.tap("tv_jieyi_installation_standard", 1);
        assertTrue(phone.top() instanceof WebViewActivity);
        assertTrue(screen().contains("捷依安装标准"));
        WebView web = phone.top().findViewById(R.id.web_view);
        assertEquals("file:///android_asset/html/捷依安装标准.html", shadowOf(web).getLastLoadedUrl());
        try (InputStream page = phone.app().getAssets().open("html/捷依安装标准.html")) {
            // read returns -1 only at end of stream, so the bundled page exists and is not empty.
            assertTrue(page.read() >= 0);
        }
    }

    @Test
    public void tappingTheAvatarOffersCameraOrGallery() throws InterruptedException {
        login();
        phone.tap("tab_mine", 1);
        phone.tap("rl_userinfo", 1);
        phone.tap("avatar_tv_camera", 1);
        // Choosing the camera closes the dialog and sends the camera request code.
        assertNull(phone.dialog());
        assertEquals(PictureConfig.REQUEST_CAMERA, phone.outside.get(phone.outside.size() - 1).requestCode);
        Thread.sleep(800); // the picture library ignores a second request within 0.8 s (real time) of the last
        phone.tap("rl_userinfo", 1);
        phone.tap("avatar_tv_photo", 1);
        assertEquals(PictureConfig.CHOOSE_REQUEST, phone.outside.get(phone.outside.size() - 1).requestCode);
        // The gallery request opens an activity from the picture library's package.
        assertTrue(phone.outside.get(phone.outside.size() - 1).intent.getComponent().getClassName().startsWith("com.luck.picture.lib"));
        ImageView avatar = (ImageView) phone.find("user_iv_avatar", 1);
        // Keeps the current drawable so the wait below can tell when a new picture has been set.
        Drawable before = avatar.getDrawable();
        phone.pick(photo());
        waitFor(() -> avatar.getDrawable() != null && avatar.getDrawable() != before);
        assertTrue(avatar.getDrawable() != null && avatar.getDrawable() != before);
    }
}
