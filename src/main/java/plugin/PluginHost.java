/*
 * Sets up the activity in onCreate: an ImageView becomes the content, helpers and a background
 * worker are built around it, a messenger pair links key and scanner routing to the engine end,
 * and the first camera id, if there is one, gets a CameraComponent and graph.
 */
package plugin;

import android.app.Activity;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import app.core.MultiRouter;
import app.core.R;
import camera.ComponentProvider;
import camera.GraphComponent;
import camera.PipeComponent;
import channel.ChannelBinding;
import channels.KeyEventChannel;
import channels.TextInputChannel;
import engine.Messenger;
import integration.AppComponent;
import integration.CameraComponent;
import integration.CameraConfig;
import keys.KeyCallback;
import kotlin.Unit;

/** The app's start: creates its parts once and hands them what the host gives it. */
public class PluginHost extends Activity {
    public ComponentProvider image;
    public ComponentProvider sensitivity;
    public ComponentProvider worker;
    /** The engine's end of the in-process messenger, where the framework side answers. */
    public Messenger engine;
    public MultiRouter keys;
    public MultiRouter textInput;
    public MultiRouter scanner;
    public MultiRouter backends;
    public CameraComponent camera;
    public graphcore.CameraGraphImpl graph;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView view = new ImageView(this);
        // Gives the view a unique id, which sensitivity is built with.
        view.setId(View.generateViewId());
        setContentView(view);
        image = new ComponentProvider(view);
        image.loadFromAttributes(R.attr.imageHelperStyle);
        sensitivity = new ComponentProvider(view.getId(), this, new ChannelBinding());
        worker = new ComponentProvider(Process.THREAD_PRIORITY_BACKGROUND);
        // Started here and quit in onDestroy, so it lives as long as the activity.
        worker.start();
        kotlin.Pair<Messenger, Messenger> ends = Messenger.Companion.pair();
        // The first end feeds key and scanner routing, and the second is kept as engine, so both
        // sides share one pair.
        engine = ends.getSecond();
        keys = new MultiRouter(new KeyEventChannel(ends.getFirst()));
        textInput = new MultiRouter(view, getSystemService(InputMethodManager.class), new TextInputChannel());
        scanner = new MultiRouter(ends.getFirst());
        backends = new MultiRouter(this);
        AppComponent app = new AppComponent(this);
        PipeComponent pipe = new PipeComponent(this);
        try {
            String[] ids = getSystemService(CameraManager.class).getCameraIdList();
            // Only the first listed camera is used; with none, camera and graph stay null.
            if (ids.length > 0) {
                camera = new CameraComponent(app, new CameraConfig(ids[0]));
                // The cast requires the graph provider, given this camera's graph settings, to
                // build a CameraGraphImpl.
                graph = (graphcore.CameraGraphImpl) new GraphComponent(pipe, camera.graphSettings).graphProvider.get();
            }
        } catch (CameraAccessException e) {
            // A listing failure is logged and leaves camera and graph null, as with no cameras.
            Log.e("PluginHost", "Cameras cannot be listed", e);
        }
    }

    /** Each key goes to the framework side first; one that it does not handle gets the Activity's own handling. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        keys.handleEvent(event, new KeyCallback(event, handled -> {
            if (!handled) {
                super.dispatchKeyEvent(event);
            }
            return Unit.INSTANCE;
        }));
        // True tells Android that every key is consumed here; an unhandled one is redelivered
        // through the callback instead.
        return true;
    }

    @Override
    protected void onDestroy() {
        // The worker is stopped before the activity tears down.
        worker.quit();
        super.onDestroy();
    }
}
