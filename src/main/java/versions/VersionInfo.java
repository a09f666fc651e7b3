/*
 * Holds only Extractor, which maps a context object to a device-type string.
 */
package versions;

public final class VersionInfo {

    public interface Extractor {
        String deviceType(Object context);
    }
}
