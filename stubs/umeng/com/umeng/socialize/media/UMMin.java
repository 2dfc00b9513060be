// Stand-in for Umeng share's UMMin (com.umeng.socialize.media.UMMin), which no registry serves:
// a WeChat mini-program card to share, with a web page as fallback.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    private String path;
    private String userName;

    public UMMin(String url) {
        super(url);
    }

    /** The mini-program page the card opens. */
    public void setPath(String path) {
        this.path = path;
    }

    /** The mini-program's original id. */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return super.toString() + "{path=" + path + ", userName=" + userName + "}";
    }
}
