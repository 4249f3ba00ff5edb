/*
 * Six constants; the frame sink, flash and AF-region controllers each hold one.
 */
package features;

public enum Workaround {
    AUTO_FLASH_DISABLED,
    AUTO_FLASH_ALLOWED,
    TORCH_FOR_3A,
    NO_TORCH_FOR_3A,
    FLIP_AF_REGION,
    KEEP_AF_REGION
}
