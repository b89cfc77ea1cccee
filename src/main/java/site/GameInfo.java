/*
 * What a SiteParser reads from a shared game link: the page the user shared (url), the address the
 * game's data is fetched from (dataUrl), the site's display name (siteName, filled in when the game
 * is fetched) and whether the link is a live broadcast.
 */
package site;

public class GameInfo {
    public String url;
    public String dataUrl;
    public String siteName;
    public boolean live;

    public final void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }
}
