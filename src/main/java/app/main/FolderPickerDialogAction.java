/*
 * Opens a MaterialDialog folder chooser rooted at the folder held in the shared selectedFolder
 * reference. The body is a custom layout with a DialogRecyclerView and a title TextView. A
 * FileChooserAdapter filtered by DirectoryFilter fills the list and reports folder changes to a
 * FolderPathUpdater, which writes the path into pathView. The positive button passes the adapter,
 * the updater and the dialog to FolderSelectedCallback.
 */
package app.main;

import cn.garlavik.aq.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.internal.list.DialogRecyclerView;

import java.io.File;

import app.base.BaseActivity;
import app.util.GoUtils;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import app.view.util.ThemeColorUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;
import com.afollestad.materialdialogs.WhichButton;

import filedialogs.DirectoryFilter;
import com.afollestad.materialdialogs.files.FileChooserAdapter;
import filedialogs.FolderSelectedCallback;

import kotlin.Unit;

public final class FolderPickerDialogAction extends Lambda implements Function1 {
    public final BaseActivity context;
    /**
     * Shared holder for the chooser's starting folder. It must be non-null when the action runs,
     * or an IllegalStateException is thrown before the dialog is shown.
     */
    public final ObjectRef<File> selectedFolder;
    public final TextView pathView;

    public FolderPickerDialogAction(BaseActivity baseActivity, ObjectRef<File> objectRef, TextView textView) {
        super(1);
        this.context = baseActivity;
        this.selectedFolder = objectRef;
        this.pathView = textView;
    }

    @Override // app.function.Function1
    public final Object invoke(Object obj) {
        TextView textView = (TextView) obj;
        MaterialDialog contextHolder = new MaterialDialog(this.context, MaterialDialog.getDEFAULT_BEHAVIOR());

        // The folder is read at call time, so the chooser starts wherever the shared reference
        // points when the action runs, not when the action was created.
        File file = this.selectedFolder.element;
        FilePickHandler filePickHandler = new FilePickHandler(this.context, contextHolder);
        FolderPathUpdater folderPathUpdater = new FolderPathUpdater(this.pathView);
        if (file != null) {
            DialogCustomViewExtKt.customView(contextHolder, Integer.valueOf(2131493048), null, false, true, false, true);
            WhichButton.Companion buttonAction = WhichButton.Companion;
            GoUtils.setPositiveEnabled(contextHolder, false);
            View contentView = DialogCustomViewExtKt.getCustomView(contextHolder);
            View findViewById = contentView.findViewById(2131296770);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            DialogRecyclerView recyclerView = (DialogRecyclerView) findViewById;
            View titleView = contentView.findViewById(2131296596);
            Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
            TextView titleText = (TextView) titleView;
            titleText.setText(2131886577);
            ThemeColorUtils.applyTextColors(titleText, contextHolder.getWindowContext(), Integer.valueOf(R.attr.md_color_content));
            // The recycler is attached to the dialog first. It then gets a LinearLayoutManager
            // built on the dialog's window context, and then the adapter.
            recyclerView.attach(contextHolder);
            recyclerView.setLayoutManager(new LinearLayoutManager(contextHolder.getWindowContext()));
            FileChooserAdapter fileAdapter = new FileChooserAdapter(contextHolder, file, true, titleText, true, DirectoryFilter.INSTANCE, true, null, folderPathUpdater);
            recyclerView.setAdapter(fileAdapter);
            // The positive-button callback gets the same adapter and updater instances the list
            // uses, so it sees the adapter state left by the user's navigation.
            contextHolder.positiveButton(null, null, new FolderSelectedCallback(fileAdapter, folderPathUpdater, contextHolder));
            contextHolder.negativeButton(Integer.valueOf(2131886418), null, null);
            LifecycleExtKt.lifecycleOwner(contextHolder, null);
            contextHolder.show();

        } else {
            throw new IllegalStateException("The initial directory is null.".toString());
        }
        return Unit.INSTANCE;
    }
}
