package framecore;

import pipe.CameraMetadata;
import session.MetadataSource;

public final class MetadataLookup {
    private MetadataLookup() {
    }

    public static CameraMetadata find(MetadataSource devices, String cameraId) {
        return devices.getMetadata(cameraId);
    }
}
