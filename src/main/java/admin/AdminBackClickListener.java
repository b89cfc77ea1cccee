package admin;

import cn.garlavik.aq.module.admin.AdminActivity;

/** The Admin screen's back button: closes the screen, as the About screen's does. */
public class AdminBackClickListener extends about.BackClickListener {
    public AdminBackClickListener(AdminActivity activity) {
        super(activity);
    }
}
