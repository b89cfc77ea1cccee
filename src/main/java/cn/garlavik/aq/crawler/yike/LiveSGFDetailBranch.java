/*
 * Serializable entry for one branch in a LiveSGFDetailBranches list, holding a nick name, a branch
 * name and content as Strings that stay null until set.
 */
package cn.garlavik.aq.crawler.yike;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class LiveSGFDetailBranch implements Serializable {

    private static final long serialVersionUID = 42L;

    private String NickName;

    private String BranchName;

    private String Content;

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String branchName) {
        // The capitalized field differs from the lowercase parameter, so this assignment reaches
        // the field without "this.".
        BranchName = branchName;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }
}
