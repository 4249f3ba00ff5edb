package plugin;

public class PluginHost extends android.app.Activity {
}
