// Stand-in for the outside camera quirk CrashWhenTakingPhotoWithAutoFlashAEModeQuirk: a quirk type, named only as a class in quirk lookups.
package androidx.camera.camera2.compat.quirk;

public class CrashWhenTakingPhotoWithAutoFlashAEModeQuirk {
}
