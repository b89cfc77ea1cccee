/*
 * Validates the engine edit dialog's fields when its confirm button is clicked and turns them into
 * a config object for the engine being edited. The engine-type spinner position is mapped through
 * EngineDialogHelper.toEngineType, and that type picks one of five config kinds: local Leela,
 * local Kata, remote Leela, remote Kata or remote Kata VIP. On success, the config and the name
 * field's text are set on the same Engine, onEditEngine receives it, and the dialog is dismissed.
 * Any failed check returns early, so the dialog stays open for correction.
 */
package app.main;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import cn.garlavik.aq.core.engine.kata.KataConfig;
import cn.garlavik.aq.core.engine.kata.KataName;
import cn.garlavik.aq.core.engine.kata.KataWeight;
import cn.garlavik.aq.core.engine.kata.local.LocalKataConfig;
import cn.garlavik.aq.core.engine.kata.remote.RemoteKataConfig;
import cn.garlavik.aq.core.engine.kata.remote.RemoteKataVIPConfig;
import cn.garlavik.aq.core.engine.leela.local.LocalLeelaConfig;
import cn.garlavik.aq.core.engine.leela.remote.RemoteLeelaConfig;
import cn.garlavik.aq.module.common.Engine;
import cn.garlavik.aq.view.PlusMinusEditText;

public final class EngineEditClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final EditText nameInput;
    /**
     * Mutable holder for the chosen local weight path. Its element is read at click time, so a
     * path chosen after this listener was built is still seen.
     */
    public final ObjectRef weightPath;
    public final TextView errorText;
    /**
     * Its number becomes the thread count for both local config kinds.
     */
    public final PlusMinusEditText threadInput;
    /**
     * Mutated in place on save. The same instance is handed to onEditEngine, so any holder of it
     * sees the new config and name.
     */
    public final Engine newEngine;
    public final Function1 onEditEngine;
    public final EditText pdaInput;
    public final EditText hostInput;
    public final EditText portInput;
    public final EditText userInput;
    public final EditText passwordInput;
    public final EditText commandInput;
    /**
     * Selected items of these spinners are read with instanceof checks. An item of another type
     * yields a null field instead of a cast error.
     */
    public final Spinner weightSpinner;
    public final Spinner nameSpinner;
    public final Spinner configSpinner;
    public final Spinner gpuSpinner;
    /**
     * Read only for engine type 7, which needs nothing but this id.
     */
    public final EditText instanceIdInput;
    public final Spinner engineSpinner;

    /**
     * Parameter order differs from field order. The engine-type spinner is the second argument,
     * and the dialog is the last.
     */
    public EngineEditClickListener(EditText editText, Spinner spinner, ObjectRef objectRef, TextView textView, PlusMinusEditText plusMinusEditText, Engine engine, Function1 function1, EditText editText2, EditText editText3, EditText editText4, EditText editText5, EditText editText6, EditText editText7, Spinner spinner2, Spinner spinner3, Spinner spinner4, Spinner spinner5, EditText editText8, AlertDialog alertDialog) {
        this.nameInput = editText;
        this.engineSpinner = spinner;
        this.weightPath = objectRef;
        this.errorText = textView;
        this.threadInput = plusMinusEditText;
        this.newEngine = engine;
        this.onEditEngine = function1;
        this.pdaInput = editText2;
        this.hostInput = editText3;
        this.portInput = editText4;
        this.userInput = editText5;
        this.passwordInput = editText6;
        this.commandInput = editText7;
        this.weightSpinner = spinner2;
        this.nameSpinner = spinner3;
        this.configSpinner = spinner4;
        this.gpuSpinner = spinner5;
        this.instanceIdInput = editText8;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ObjectRef objectRef = this.weightPath;
        // These checks throw if a captured holder, engine or callback is null, before any field is
        // read.
        Intrinsics.checkNotNullParameter(objectRef, "$weightPath");
        Engine engine = this.newEngine;
        Intrinsics.checkNotNullParameter(engine, "$newEngine");
        Function1 function1 = this.onEditEngine;
        Intrinsics.checkNotNullParameter(function1, "$onEditEngine");
        EditText editText = this.nameInput;
        // A blank name stops the save for every engine type, with no error colour shown.
        if (TextUtils.isEmpty(editText.getText())) {
            return;
        }
        // Types not listed in the switch match no case and fall through to the dismiss with
        // nothing saved.
        switch (EngineDialogHelper.toEngineType(this.engineSpinner.getSelectedItemPosition())) {
            case 0:
            case 1:
            case 4:
                // Local types need a weight path. Without one, the error text turns red (-65536)
                // and the dialog stays open.
                if (TextUtils.isEmpty((CharSequence) objectRef.element)) {
                    this.errorText.setTextColor(-65536);
                    return;
                }
                // Set back to black (-16777216) so an earlier red warning is cleared.
                this.errorText.setTextColor(-16777216);
                LocalLeelaConfig localLeelaConfig = new LocalLeelaConfig();
                localLeelaConfig.mWeight = (String) objectRef.element;
                localLeelaConfig.mThread = this.threadInput.getNumber();
                int engineType = EngineDialogHelper.toEngineType(this.engineSpinner.getSelectedItemPosition());
                // Maps engine type to a Leela engine code: 0 gives 0, 1 gives 2, and 4 gives 1.
                // For example, type 1 passes the first test, fails engineType != 1, and yields 2.
                localLeelaConfig.mEngine = engineType != 0 ? engineType != 1 ? 1 : 2 : 0;
                engine.setConfig(localLeelaConfig);
                engine.setName(editText.getText().toString());
                function1.invoke(engine);
                break;
            case 2:
            case 3:
                if (TextUtils.isEmpty((CharSequence) objectRef.element)) {
                    this.errorText.setTextColor(-65536);
                    return;
                }
                this.errorText.setTextColor(-16777216);
                LocalKataConfig localKataConfig = new LocalKataConfig();
                localKataConfig.mWeight = (String) objectRef.element;
                localKataConfig.mThread = this.threadInput.getNumber();
                String string = this.pdaInput.getText().toString();
                boolean zIsEmpty = TextUtils.isEmpty(string);
                float f = 0.0f;
                // A blank field keeps 0. Unparsable text is logged and also leaves 0, so the save
                // goes ahead with zero.
                if (!zIsEmpty) {
                    try {
                        Intrinsics.checkNotNull(string);
                        f = Float.parseFloat(string);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                localKataConfig.mPDA = f;
                int engineType2 = EngineDialogHelper.toEngineType(this.engineSpinner.getSelectedItemPosition());
                // Only types 2 and 3 reach this branch. Type 2 makes both tests false and gives 0;
                // type 3 satisfies != 2 and gives 1.
                localKataConfig.mEngine = (engineType2 == 0 || engineType2 != 2) ? 1 : 0;
                engine.setConfig(localKataConfig);
                engine.setName(editText.getText().toString());
                function1.invoke(engine);
                break;
            case 5:
                EditText editText2 = this.hostInput;
                // Remote Leela needs host, port, user, password and command. Any blank field
                // returns silently.
                if (TextUtils.isEmpty(editText2.getText())) {
                    return;
                }
                EditText editText3 = this.portInput;
                // isDigitsOnly runs on the untrimmed text, so a sign or surrounding spaces already
                // fail here.
                if (TextUtils.isEmpty(editText3.getText()) || !TextUtils.isDigitsOnly(editText3.getText()) || TextUtils.isEmpty(this.userInput.getText()) || TextUtils.isEmpty(this.passwordInput.getText())) {
                    return;
                }
                EditText editText4 = this.commandInput;
                if (TextUtils.isEmpty(editText4.getText())) {
                    return;
                }
                RemoteLeelaConfig remoteLeelaConfig = new RemoteLeelaConfig();
                remoteLeelaConfig.mHost = StringsKt.trim(editText2.getText().toString()).toString();
                String string2 = StringsKt.trim(editText3.getText().toString()).toString();
                int port = 0;
                if (!TextUtils.isEmpty(string2)) {
                    try {
                        Intrinsics.checkNotNull(string2);
                        // A digit string too large for an int passes the check above but throws
                        // here. The catch then returns without saving.
                        port = Integer.parseInt(string2);
                    } catch (NumberFormatException e4) {
                        e4.printStackTrace();
                        return;
                    }
                }
                remoteLeelaConfig.mPort = port;
                remoteLeelaConfig.mUserName = StringsKt.trim(this.userInput.getText().toString()).toString();
                remoteLeelaConfig.mPassword = StringsKt.trim(this.passwordInput.getText().toString()).toString();
                // The command is stored exactly as typed, unlike host, port, user and password,
                // which are trimmed.
                remoteLeelaConfig.mCommand = editText4.getText().toString();
                engine.setConfig(remoteLeelaConfig);
                engine.setName(editText.getText().toString());
                function1.invoke(engine);
                break;
            case 6:
            case 8:
            case 9:
            case 10:
                // Remote Kata types need only user and password. Weight, name and config come from
                // spinners and may end up null.
                if (TextUtils.isEmpty(this.userInput.getText()) || TextUtils.isEmpty(this.passwordInput.getText())) {
                    return;
                }
                RemoteKataConfig remoteKataConfig = new RemoteKataConfig();
                remoteKataConfig.mUserName = StringsKt.trim(this.userInput.getText().toString()).toString();
                remoteKataConfig.mPassword = StringsKt.trim(this.passwordInput.getText().toString()).toString();
                // Type 10 uses platform "colab"; types 6, 8 and 9 use "all".
                remoteKataConfig.mPlatform = EngineDialogHelper.toEngineType(this.engineSpinner.getSelectedItemPosition()) == 10 ? "colab" : "all";
                Object selectedItem = this.weightSpinner.getSelectedItem();
                KataWeight kataWeight = selectedItem instanceof KataWeight ? (KataWeight) selectedItem : null;
                remoteKataConfig.mWeight = kataWeight != null ? kataWeight.getName() : null;
                Object selectedItem2 = this.nameSpinner.getSelectedItem();
                KataName kataName = selectedItem2 instanceof KataName ? (KataName) selectedItem2 : null;
                remoteKataConfig.mEngine = kataName != null ? kataName.getName() : null;
                Object selectedItem3 = this.configSpinner.getSelectedItem();
                KataConfig kataConfig = selectedItem3 instanceof KataConfig ? (KataConfig) selectedItem3 : null;
                remoteKataConfig.mConfig = kataConfig != null ? kataConfig.getName() : null;
                // Only type 8 gets an extra flag built from the GPU item's string form: an item
                // whose text is X gives "--gpu-type X". All other types get "".
                remoteKataConfig.mExtra = EngineDialogHelper.toEngineType(this.engineSpinner.getSelectedItemPosition()) == 8 ? "--gpu-type " + this.gpuSpinner.getSelectedItem() : "";
                int engineType3 = EngineDialogHelper.toEngineType(this.engineSpinner.getSelectedItemPosition());
                // Type 6 maps to 1, 8 to 2, 9 to 3 and 10 to 4. For example, type 9 fails != 9 and
                // yields 3.
                remoteKataConfig.mType = engineType3 != 8 ? engineType3 != 9 ? engineType3 != 10 ? 1 : 4 : 3 : 2;
                engine.setConfig(remoteKataConfig);
                engine.setName(editText.getText().toString());
                function1.invoke(engine);
                break;
            case 7:
                // The instance id is required and is trimmed before it is stored.
                if (TextUtils.isEmpty(this.instanceIdInput.getText())) {
                    return;
                }
                RemoteKataVIPConfig remoteKataVIPConfig = new RemoteKataVIPConfig();
                remoteKataVIPConfig.mInstanceId = StringsKt.trim(this.instanceIdInput.getText().toString()).toString();
                engine.setConfig(remoteKataVIPConfig);
                engine.setName(editText.getText().toString());
                function1.invoke(engine);
                break;
        }
        // Reached after every case that saved, and for unlisted types. Early returns skip it, so
        // the dialog remains open.
        this.dialog.dismiss();
    }
}
