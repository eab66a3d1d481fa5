/*
 * Groups picked media under an image type label; the constructor stores the given list itself, not
 * a copy.
 */
package zaltetia.com.jiache.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class ImageBean {
    public String imageType;
    public List<LocalMedia> images;
    public ImageBean(String imageType, List<LocalMedia> images) {
        this.imageType = imageType;
        this.images = images;
    }
}
