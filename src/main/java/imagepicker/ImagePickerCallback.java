/*
 * Declares a callback that receives the picked images as files.
 */
package imagepicker;

import java.io.File;
import java.util.List;

public interface ImagePickerCallback {
    void onImagesPicked(List<File> imageFiles);
}
