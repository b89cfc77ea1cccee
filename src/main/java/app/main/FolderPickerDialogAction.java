package app.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.internal.list.DialogRecyclerView;

import java.io.File;

import app.base.BaseActivity;
import app.util.GoUtils;
import app.util2.CacheStore;
import app.view.util.ThemeColorUtils;

import app.function.Function1;

import runtime.Intrinsics;
import runtime.LambdaBase;
import runtime.ObjectRef;

import dialogs.ContextHolder;
import dialogs.DialogAction;

import filedialogs.DirectoryFilter;
import filedialogs.FileChooserAdapter;
import filedialogs.FolderSelectedCallback;

import core.Unit;

public final class FolderPickerDialogAction extends LambdaBase implements Function1 {
    public final BaseActivity context;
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
        ContextHolder contextHolder = new ContextHolder(this.context);

        File file = this.selectedFolder.element;
        FilePickHandler filePickHandler = new FilePickHandler(this.context, contextHolder);
        FolderPathUpdater folderPathUpdater = new FolderPathUpdater(this.pathView);
        if (file != null) {
            CacheStore.setCustomView(contextHolder, 2131493048, true, 54);
            DialogAction.Companion buttonAction = DialogAction.Companion;
            GoUtils.setPositiveEnabled(contextHolder, false);
            View contentView = CacheStore.getCustomView(contextHolder);
            View findViewById = contentView.findViewById(2131296770);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            DialogRecyclerView recyclerView = (DialogRecyclerView) findViewById;
            View titleView = contentView.findViewById(2131296596);
            Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
            TextView titleText = (TextView) titleView;
            titleText.setText(2131886577);
            ThemeColorUtils.applyTextColors(titleText, contextHolder.windowContext, Integer.valueOf(2130969418));
            recyclerView.a(contextHolder);
            recyclerView.setLayoutManager(new LinearLayoutManager(1));
            FileChooserAdapter fileAdapter = new FileChooserAdapter(contextHolder, file, true, titleText, true, DirectoryFilter.INSTANCE, true, false, null, filePickHandler, folderPathUpdater);
            recyclerView.setAdapter(fileAdapter);
            ContextHolder.setButton(contextHolder, null, new FolderSelectedCallback(fileAdapter, folderPathUpdater, contextHolder), 3);
            ContextHolder.setButton(contextHolder, Integer.valueOf(2131886418), null, 6);
            ContextHolder.prepare(contextHolder);
            contextHolder.show();

        } else {
            throw new IllegalStateException("The initial directory is null.".toString());
        }
        return Unit.INSTANCE;
    }
}
