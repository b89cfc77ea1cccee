package admin;

import cn.garlavik.aq.module.admin.AdminActivity;

/** The Admin screen's title: closes the screen, as the back button does. */
public final class AdminTitleClickListener extends AdminBackClickListener {
    public AdminTitleClickListener(AdminActivity activity) {
        super(activity);
    }
}
