// Stand-in for Umeng share's BaseMediaObject (com.umeng.socialize.media.BaseMediaObject), which no
// registry serves: what UMWeb and UMMin share — the link, its title, description and thumbnail.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    protected BaseMediaObject(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{url=" + url + ", title=" + title + ", description="
                + description + ", thumb=" + thumb + "}";
    }
}
