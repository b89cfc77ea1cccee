/*
 * Builds the engine dialogs: a list for choosing among saved engines, an editor for one engine's
 * settings, and the extra rent and tutorial buttons shown for remote engine types. The shared
 * engines list is the in-memory store, and getEngines fills it from saved files the first time it
 * is found empty. showEngineList copies that list into an adapter and sends its add, replace and
 * rent actions to pickEngine or showEngineEditor, which edits a clone and hands it to a callback.
 * Integer engine types 0–10 link all of these: toEngineType turns type-spinner positions into
 * them, and getEngineLabel and setupRentButtons switch on them.
 */
package app.main

import cn.garlavik.aq.R

import android.content.ClipData
import android.content.ClipboardManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import extensions.ViewBinder.onClick
import androidx.appcompat.app.AlertDialog
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.list.ItemList
import app.listener.RealItemDefinition
import app.listener.RecyclerBinder
import app.listener.BindingSetup
import app.guess.DefaultBindHandler
import app.serialize.ConfigTypeFactory
import app.serialize.InterfaceAdapter
import app.json.JsonHelper as JsonUtils
import app.engine.EngineConfigResolver
import app.text.StringUtils
import app.ui4.ItemHolder
import app.util3.ColorNames
import cn.garlavik.aq.AhQGoApplication
import cn.garlavik.aq.core.IConfig
import cn.garlavik.aq.core.engine.kata.KataConfig
import cn.garlavik.aq.core.engine.kata.KataName
import cn.garlavik.aq.core.engine.kata.KataWeight
import cn.garlavik.aq.core.engine.kata.local.LocalKataConfig
import cn.garlavik.aq.core.engine.kata.remote.RemoteKataConfig
import cn.garlavik.aq.core.engine.kata.remote.RemoteKataVIPConfig
import cn.garlavik.aq.core.engine.leela.local.LocalLeelaConfig
import cn.garlavik.aq.core.engine.leela.remote.RemoteLeelaConfig
import cn.garlavik.aq.module.common.Engine
import cn.garlavik.aq.view.PlusMinusEditText
import cn.garlavik.lib.base.util.InflateUtil
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.permission.PermissionUtilsKt.requestReadMediaImagesWithDefaults

object EngineDialogHelper {

    /**
     * Process-wide engine list shared by every dialog. It is changed in place (clear, addAll, add
     * at 0) and never reassigned, so a reference returned by getEngines also sees later reloads.
     */
    @JvmField
    val engines = ArrayList<Engine>()

    /**
     * Reads the saved engine files. Field names are snake_case (mWeight is stored as m_weight).
     * Fields typed IConfig go through ConfigTypeFactory and InterfaceAdapter instead of Gson's
     * default handling. HTML escaping is off, so characters such as < and = are written literally.
     */
    @JvmField
    val gson: Gson = GsonBuilder().apply {
        setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        registerTypeAdapterFactory(ConfigTypeFactory())
        registerTypeHierarchyAdapter(IConfig::class.java, InterfaceAdapter<IConfig>())
        disableHtmlEscaping()
    }.create()

    /**
     * Sets the text, visibility and click handlers of the two extra editor buttons for a remote
     * engine type. button always gets the first action; button1 is either hidden or given
     * secondAction.
     */
    fun setupRentButtons(button: Button, button1: Button, activity: BaseActivity, engineType: Int) {
        val secondAction: (Button) -> Any?
        if (DeviceConfigHelper.getConfigValue2("SHOW_RENT_ZHIZI") == "false" || engineType != 8) {
            // Type 6 needs only one button, so button1 is hidden and the method returns before the
            // shared onClick at the end.
            if (engineType == 6) {
                button.setText(ColorNames.getString(2131887118))
                button.setVisibility(View.VISIBLE)
                onClick(button, PcTutorialHandler(activity))
                button1.setVisibility(View.GONE)
                return
            }
            if (engineType != 7) {
                button.setVisibility(View.GONE)
                button1.setVisibility(View.GONE)
                return
            }
            button.setText(ColorNames.getString(2131887117))
            button.setVisibility(View.VISIBLE)
            onClick(button, SuanyunConsoleHandler(activity))
            button1.setText(ColorNames.getString(2131886552))
            button1.setVisibility(View.VISIBLE)
            secondAction = SuanyunTutorialHandler(activity)
        } else {
            button.setText(ColorNames.getString(2131887119))
            button.setVisibility(View.VISIBLE)
            onClick(button, ZhiziLaunchHandler(activity))
            button1.setText(ColorNames.getString(2131886553))
            button1.setVisibility(View.VISIBLE)
            secondAction = ZhiziTutorialHandler(activity)
        }
        // Only the type-7 and type-8 paths reach this line, and both assign secondAction. The
        // type-6 and hide-both paths return early.
        onClick(button1, secondAction)
    }

    @Synchronized
    fun addDefaultEngine() {
        // The default is a local KataGo config with the kataWeightK1To3 weight, 2 threads and
        // mEngine 0. The editor maps that to spinner type 2.
        val config = LocalKataConfig()
        config.mWeight = KataWeightFiles.kataWeightK1To3
        config.mThread = 2
        config.mEngine = 0
        val name = ColorNames.getString(R.string.engine_format_dafault_kata)
        // The last argument is 0, where engines built elsewhere in this object pass
        // System.currentTimeMillis().
        val engine = Engine(
            config, name,
            true, 0
        )
        // Inserted at index 0, so the default engine is first in the list.
        engines.add(0, engine)
    }

    /**
     * Opens the editor for the engine that matches engineType, or for a new one if none matches.
     * onEditEngine is used for an existing engine and onAddEngine for a new one. Only the first
     * match in list order is used.
     */
    fun pickEngine(
        engineType: Int,
        activity: BaseActivity,
        onEditEngine: (Engine?, Engine) -> Any?,
        onAddEngine: (Engine) -> Any?
    ) {
        val engines = getEngines()
        // Holder for the match, which EngineCallbackAdapter also receives, so the callback can see
        // the engine that was found as well as the edited copy.
        val foundEngine = AtomicReference<Engine?>()
        if (engineType == 7) {
            for (engine: Engine in engines) {
                val config: IConfig = engine.config
                if (config is RemoteKataVIPConfig) {
                    foundEngine.set(engine)
                    break
                }
            }
        } else {
            for (engine: Engine in engines) {
                val config: IConfig = engine.config
                if (config is RemoteKataConfig) {
                    val type: Int = config.mType
                    val matched: Boolean =
                        if (engineType == 8) type == 2 else if (engineType == 9) type == 3 else type == 1
                    if (matched) {
                        foundEngine.set(engine)
                        break
                    }
                }
            }
        }
        val found = foundEngine.get()
        // A found engine is edited in place of creating a duplicate, so each remote kind appears
        // at most once through this path.
        if (found != null) {
            showEngineEditor(
                activity,
                found,
                EngineCallbackAdapter(onEditEngine, foundEngine)
            )
        } else {
            val config: IConfig
            if (engineType == 7) {
                config = RemoteKataVIPConfig()
            } else {
                val update = RemoteKataConfig()
                if (engineType == 8) {
                    // A new type-8 config starts with the username prefix "zz-" already filled in.
                    update.mUserName = "zz-"
                }
                update.mType =
                    if (engineType == 8) 2 else if (engineType == 9) 3 else 1
                config = update
            }
            // The new engine gets the type's default label (for example "iKataGo - ") and the
            // current time as its last argument.
            showEngineEditor(
                activity,
                Engine(
                    config,
                    getEngineLabel(engineType),
                    false,
                    System.currentTimeMillis()
                ),
                EngineConsumerAdapter(onAddEngine)
            )
        }
    }

    /**
     * Inflates the settings form, fills it from currentEngine's config, switches field groups with
     * the type spinner, and shows a dialog whose confirm button saves through
     * EngineEditClickListener. Every field is filled whatever the config type; only visibility
     * changes with the selected type.
     */
    fun showEngineEditor(activity: BaseActivity, currentEngine: Engine, onEditEngine: (Engine) -> Any?) {
        // The listener receives this clone and applies the form to it. currentEngine is only read
        // in this method.
        val engine = currentEngine.clone()

        val config: IConfig = currentEngine.config

        val inflate = InflateUtil.inflate<View>(activity, R.layout.view_engine_set_local, null, false)

        val typeSpinner = inflate.findViewById<Spinner>(2131296602)!!
        val edit_setting_name = inflate.findViewById<EditText>(R.id.view_engine_set_local_name)!!
        edit_setting_name.setText(currentEngine.name)
        // Mutable holder shared by LaunchWeightsAction and EngineEditClickListener, so a weight
        // picked after opening the dialog is visible when confirming. It stays null for configs
        // other than LocalLeela and LocalKata.
        val weight = Ref.ObjectRef<String>()
        val layout_weight = inflate.findViewById<LinearLayout>(R.id.layout_weight)!!
        val weight_text = inflate.findViewById<TextView>(R.id.weight_text)!!
        if (config is LocalLeelaConfig) {
            val weight2 = config.mWeight
            weight.element = weight2
            weight_text.setText(weight2)
        } else if (config is LocalKataConfig) {
            val weight3 = config.mWeight
            weight.element = weight3
            weight_text.setText(weight3)
        }
        // The weight file is chosen only after the media-read permission request, through
        // LaunchWeightsAction. It gets the type spinner so it can see the selected engine type.
        onClick(
            inflate.findViewById<Button>(R.id.view_engine_set_local_open)
        ) { v2 -> requestReadMediaImagesWithDefaults(activity, LaunchWeightsAction(typeSpinner, weight_text, activity, weight)) }
        val label_thread = inflate.findViewById<RelativeLayout>(R.id.label_thread)!!
        onClick(
            label_thread
        ) { v2 -> activity.showMessageDialogWithResId(R.string.tips_setting_local_thread) }
        val setting_thread = inflate.findViewById<PlusMinusEditText>(R.id.view_engine_set_local_thread)!!
        if (config is LocalLeelaConfig) {
            val thread = config.mThread
            setting_thread.setNumber(thread)
        } else if (config is LocalKataConfig) {
            val thread2 = config.mThread
            setting_thread.setNumber(thread2)
        }
        val label_batch = inflate.findViewById<RelativeLayout>(R.id.view_engine_set_local_batch_label)!!
        onClick(
            label_batch
        ) { v2 -> activity.showMessageDialogWithResId(R.string.tips_setting_local_batch_size) }
        val edit_setting_batch = inflate.findViewById<EditText>(R.id.view_engine_set_local_batch)!!
        // Only LocalKataConfig has mPDA. For other configs the batch field keeps whatever the
        // layout starts with.
        if (config is LocalKataConfig) {
            val batch = config.mPDA
            edit_setting_batch.setText(batch.toString() + "")
        }
        val configHost = inflate.findViewById<RelativeLayout>(R.id.view_engine_set_local_host_and_port_wrap)!!
        val editHost = inflate.findViewById<EditText>(R.id.view_engine_set_local_host)!!
        // Host, port and command are taken only from RemoteLeelaConfig. Username and password are
        // also taken from RemoteKataConfig.
        if (config is RemoteLeelaConfig) {
            val host = config.mHost
            editHost.setText(host)
        }
        val configPort = inflate.findViewById<RelativeLayout>(R.id.view_engine_set_local_port_wrap)!!
        val editPort = inflate.findViewById<EditText>(R.id.view_engine_set_local_port)!!
        if (config is RemoteLeelaConfig) {
            val port = config.mPort
            editPort.setText(port.toString() + "")
        }
        val configInstanceId = inflate.findViewById<RelativeLayout>(R.id.view_engine_set_remote_instance_id_wrap)!!
        val editInstanceId = inflate.findViewById<EditText>(R.id.view_engine_set_remote_instance_id)!!
        if (config is RemoteKataVIPConfig) {
            val instanceId = config.mInstanceId
            editInstanceId.setText(instanceId)
        }
        val configUsername = inflate.findViewById<RelativeLayout>(R.id.view_engine_set_local_username_wrap)!!
        val editUsername = inflate.findViewById<EditText>(R.id.view_engine_set_local_username)!!
        if (config is RemoteLeelaConfig) {
            val userName = config.mUserName
            editUsername.setText(userName)
        } else if (config is RemoteKataConfig) {
            val userName2 = config.mUserName
            editUsername.setText(userName2)
        }
        val configPassword = inflate.findViewById<RelativeLayout>(R.id.view_engine_set_local_password_wrap)!!
        val editPassword = inflate.findViewById<EditText>(R.id.view_engine_set_local_password)!!
        if (config is RemoteLeelaConfig) {
            val password = config.mPassword
            editPassword.setText(password)
        } else if (config is RemoteKataConfig) {
            val password2 = config.mPassword
            editPassword.setText(password2)
        }
        val configWeight = inflate.findViewById<RelativeLayout>(R.id.view_engine_set_local_engine_wrap)!!
        val spinnerWeight = inflate.findViewById<Spinner>(R.id.view_engine_set_local_engine)!!
        val editPassword2 = editPassword
        val configEngine = inflate.findViewById<RelativeLayout>(R.id.view_engine_set_local_engine_version_wrap)!!
        val spinnerEngine = inflate.findViewById<Spinner>(R.id.view_engine_set_local_engine_version)!!
        val editUsername2 = editUsername
        val configVersion = inflate.findViewById<RelativeLayout>(R.id.view_engine_set_local_weight_wrap)!!
        val spinnerVersion = inflate.findViewById<Spinner>(R.id.view_engine_set_local_weight)!!
        val kataExtraLayout = inflate.findViewById<RelativeLayout>(R.id.view_engine_set_local_refresh_wrap)!!
        val kataExtraSpinner = inflate.findViewById<Spinner>(R.id.view_engine_set_local_refresh)!!
        val edit_setting_name2 = edit_setting_name
        // Preselects the extra option only for mType 2. For example, "--gpu-type 6x" selects index
        // 2, and any other string, including null, selects 5.
        if (config is RemoteKataConfig) {
            val remoteKata = config
            if (remoteKata.mType == 2) {
                when (remoteKata.mExtra) {
                    "--gpu-type 1x" -> kataExtraSpinner.setSelection(0)
                    "--gpu-type 3x" -> kataExtraSpinner.setSelection(1)
                    "--gpu-type 6x" -> kataExtraSpinner.setSelection(2)
                    "--gpu-type 12x" -> kataExtraSpinner.setSelection(3)
                    "--gpu-type 24x" -> kataExtraSpinner.setSelection(4)
                    else -> kataExtraSpinner.setSelection(5)
                }
            }
        }
        val engine_override = inflate.findViewById<Button>(R.id.engine_override)!!
        val weight_reset = inflate.findViewById<Button>(R.id.weight_reset)!!
        // The weight, engine and version spinners start with one entry holding the saved value, or
        // none if it is empty. The refresh button later refills these same lists and adapters.
        val spinnerWeightItems = ArrayList<KataWeight>()
        if (config is RemoteKataConfig) {
            val remoteKata2 = config
            if (remoteKata2.mWeight != null && remoteKata2.mWeight.length != 0) {
                val item = KataWeight()
                item.setName(remoteKata2.mWeight)
                spinnerWeightItems.add(item)
            }
        }
        val adapterWeight = ArrayAdapter<KataWeight>(activity, android.R.layout.simple_spinner_item, spinnerWeightItems)
        adapterWeight.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerWeight.setAdapter(adapterWeight)
        val engineItems = ArrayList<KataName>()
        if (config is RemoteKataConfig) {
            if (config.mEngine != null && config.mEngine.length != 0) {
                val item2 = KataName()
                item2.setName(config.mEngine)
                engineItems.add(item2)
            }
        }
        val adapterEngine = ArrayAdapter<KataName>(activity, android.R.layout.simple_spinner_item, engineItems)
        adapterEngine.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerEngine.setAdapter(adapterEngine)
        val versionItems = ArrayList<KataConfig>()
        if (config is RemoteKataConfig) {
            if (config.mConfig != null && config.mConfig.length != 0) {
                val item3 = KataConfig()
                item3.setName(config.mConfig)
                versionItems.add(item3)
            }
        }
        val adapterVersion = ArrayAdapter<KataConfig>(activity, android.R.layout.simple_spinner_item, versionItems)
        adapterVersion.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerVersion.setAdapter(adapterVersion)
        val refreshButton = inflate.findViewById<Button>(2131297072)!!
        val configCommand = inflate.findViewById<RelativeLayout>(R.id.view_engine_set_local_command_wrap)!!
        val editCommand = inflate.findViewById<EditText>(R.id.view_engine_set_local_command)!!
        if (config is RemoteLeelaConfig) {
            val command = config.mCommand
            editCommand.setText(command)
        }
        val commandPreview = inflate.findViewById<TextView>(R.id.view_engine_set_local_command_preview)!!
        // Rebuilds the command preview when host, port, username or command changes. The format
        // arguments are in the order port, username, host, command.
        val watcher: TextWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                commandPreview.setText(ColorNames.getString(R.string.tips_message_leela_command, editPort.getText(), editUsername2.getText(), editHost.getText(), editCommand.getText()))
            }
        }
        // Sets the preview once directly, because the watcher fires only on later edits.
        commandPreview.setText(ColorNames.getString(R.string.tips_message_leela_command, editPort.getText(), editUsername2.getText(), editHost.getText(), editCommand.getText()))
        editHost.addTextChangedListener(watcher)
        editPort.addTextChangedListener(watcher)
        editUsername2.addTextChangedListener(watcher)
        editCommand.addTextChangedListener(watcher)
        val configShare = inflate.findViewById<LinearLayout>(R.id.view_engine_set_remote_share_wrap)!!
        // Paste reads the clipboard's first item and strips line breaks before decoding the share
        // code. It then parses the result as a RemoteLeelaConfig and copies all five fields into
        // the form, including the password.
        onClick(
            configShare.findViewById<Button>(R.id.view_engine_set_remote_paste)
        ) { v2 ->
            val clipboard = AhQGoApplication.ContextHolder.getContext().getSystemService("clipboard") as ClipboardManager
            val clipData: ClipData? = clipboard.getPrimaryClip()
            val item4: ClipData.Item? = clipData?.getItemAt(0)
            val data: String = item4?.getText()?.toString() ?: ""
            if (!TextUtils.isEmpty(data)) {
                // An empty or undecodable share code skips the try and ends at the error dialog at
                // the bottom.
                val data2 = StringUtils.parseShareCode(data.replace("\n", "").replace("\r", "").trim())
                if (!TextUtils.isEmpty(data2)) {
                    try {
                        // A parse exception is caught and falls through to the error dialog below.
                        // A null result shows the error itself.
                        val config2: RemoteLeelaConfig? = JsonUtils.converter.fromJson(data2, RemoteLeelaConfig::class.java)
                        if (config2 != null) {
                            editHost.setText(config2.mHost)
                            editPort.setText(config2.mPort.toString() + "")
                            editUsername2.setText(config2.mUserName)
                            editPassword2.setText(config2.mPassword)
                            editCommand.setText(config2.mCommand)
                            activity.showMessageDialogWithResId(R.string.leela_share_paste_success)
                        } else {
                            activity.showMessageDialogWithResId(R.string.leela_share_paste_error)
                        }
                        // Prevents the error dialog at the end from also appearing after a success
                        // or null-result message.
                        return@onClick
                    } catch (e: Exception) {
                    }
                }
            }
            activity.showMessageDialogWithResId(R.string.leela_share_paste_error)
        }
        // Copy is the reverse of paste. It builds a RemoteLeelaConfig from the trimmed fields,
        // turns it into JSON, wraps it with buildShareCode, and puts it on the clipboard as plain
        // text.
        onClick(
            configShare.findViewById<Button>(R.id.view_engine_set_remote_share_copy)
        ) { v2 ->
            val config3 = RemoteLeelaConfig()
            config3.mHost = editHost.getText().toString().trim()
            val item5 = editPort.getText().toString().trim()
            // An empty or non-numeric port is shared as 0. For example, "22a" fails toInt and
            // leaves port2 at 0.
            var port2 = 0
            if (!TextUtils.isEmpty(item5)) {
                try {
                    port2 = item5.toInt()
                } catch (e2: NumberFormatException) {
                    e2.printStackTrace()
                }
            }
            config3.mPort = port2
            config3.mUserName = editUsername2.getText().toString().trim()
            config3.mPassword = editPassword2.getText().toString().trim()
            config3.mCommand = editCommand.getText().toString().replace("\n", "").replace("\r", "").trim()
            val shareStr = JsonUtils.toJson(config3)
            val shareCode2 = StringUtils.buildShareCode(shareStr)
            try {
                val clipboard2 = AhQGoApplication.ContextHolder.getContext().getSystemService("clipboard") as ClipboardManager
                val cp = ClipData.newPlainText("Label", shareCode2)
                clipboard2.setPrimaryClip(cp)
            } catch (e: Exception) {
                // If writing the clipboard fails, it returns without the success message and shows
                // no error.
                return@onClick
            }
            activity.showMessageDialogWithResId(R.string.leela_share_copy_success)
        }
        // Shows only the fields that apply to the selected type and, after the first callback,
        // replaces the name with that type's default label.
        typeSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            // False until the first callback, which comes from the initial setSelection below.
            // This is why the listener has to be attached before that call.
            var initialized = false

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val newEngineType = toEngineType(position)
                when (newEngineType) {
                    // Local engine types 0–4 show weight and thread. Batch appears only for the
                    // KataGo types 2 and 3. All remote fields and both rent buttons are hidden.
                    0, 1, 2, 3, 4 -> {
                        layout_weight.setVisibility(View.VISIBLE)
                        label_thread.setVisibility(View.VISIBLE)
                        if (newEngineType != 2 && newEngineType != 3) {
                            label_batch.setVisibility(View.GONE)
                        } else {
                            label_batch.setVisibility(View.VISIBLE)
                        }
                        configHost.setVisibility(View.GONE)
                        configPort.setVisibility(View.GONE)
                        configUsername.setVisibility(View.GONE)
                        configPassword.setVisibility(View.GONE)
                        configCommand.setVisibility(View.GONE)
                        commandPreview.setVisibility(View.GONE)
                        configShare.setVisibility(View.GONE)
                        refreshButton.setVisibility(View.GONE)
                        configWeight.setVisibility(View.GONE)
                        configEngine.setVisibility(View.GONE)
                        configVersion.setVisibility(View.GONE)
                        kataExtraLayout.setVisibility(View.GONE)
                        configInstanceId.setVisibility(View.GONE)
                        engine_override.setVisibility(View.GONE)
                        weight_reset.setVisibility(View.GONE)
                    }

                    // Type 5 shows the host, port, account, command, preview and share fields.
                    5 -> {
                        layout_weight.setVisibility(View.GONE)
                        label_thread.setVisibility(View.GONE)
                        label_batch.setVisibility(View.GONE)
                        configHost.setVisibility(View.VISIBLE)
                        configPort.setVisibility(View.VISIBLE)
                        configUsername.setVisibility(View.VISIBLE)
                        configPassword.setVisibility(View.VISIBLE)
                        configCommand.setVisibility(View.VISIBLE)
                        commandPreview.setVisibility(View.VISIBLE)
                        configShare.setVisibility(View.VISIBLE)
                        refreshButton.setVisibility(View.GONE)
                        configWeight.setVisibility(View.GONE)
                        configEngine.setVisibility(View.GONE)
                        configVersion.setVisibility(View.GONE)
                        kataExtraLayout.setVisibility(View.GONE)
                        configInstanceId.setVisibility(View.GONE)
                        engine_override.setVisibility(View.GONE)
                        weight_reset.setVisibility(View.GONE)
                    }

                    // Remote KataGo types show the account fields, refresh button and the three
                    // spinners. The extra spinner appears only for type 8, and the two buttons are
                    // handled by setupRentButtons.
                    6, 8, 9, 10 -> {
                        layout_weight.setVisibility(View.GONE)
                        label_thread.setVisibility(View.GONE)
                        label_batch.setVisibility(View.GONE)
                        configHost.setVisibility(View.GONE)
                        configPort.setVisibility(View.GONE)
                        configUsername.setVisibility(View.VISIBLE)
                        configPassword.setVisibility(View.VISIBLE)
                        configCommand.setVisibility(View.GONE)
                        commandPreview.setVisibility(View.GONE)
                        configShare.setVisibility(View.GONE)
                        refreshButton.setVisibility(View.VISIBLE)
                        configWeight.setVisibility(View.VISIBLE)
                        configEngine.setVisibility(View.VISIBLE)
                        configVersion.setVisibility(View.VISIBLE)
                        if (newEngineType == 8) {
                            kataExtraLayout.setVisibility(View.VISIBLE)
                        } else {
                            kataExtraLayout.setVisibility(View.GONE)
                        }
                        configInstanceId.setVisibility(View.GONE)
                        setupRentButtons(engine_override, weight_reset, activity, newEngineType)
                    }

                    // Type 7 shows only the instance id, with its buttons also handled by
                    // setupRentButtons.
                    7 -> {
                        layout_weight.setVisibility(View.GONE)
                        label_thread.setVisibility(View.GONE)
                        label_batch.setVisibility(View.GONE)
                        configHost.setVisibility(View.GONE)
                        configPort.setVisibility(View.GONE)
                        configUsername.setVisibility(View.GONE)
                        configPassword.setVisibility(View.GONE)
                        configCommand.setVisibility(View.GONE)
                        commandPreview.setVisibility(View.GONE)
                        configShare.setVisibility(View.GONE)
                        refreshButton.setVisibility(View.GONE)
                        configWeight.setVisibility(View.GONE)
                        configEngine.setVisibility(View.GONE)
                        configVersion.setVisibility(View.GONE)
                        kataExtraLayout.setVisibility(View.GONE)
                        configInstanceId.setVisibility(View.VISIBLE)
                        setupRentButtons(engine_override, weight_reset, activity, newEngineType)
                    }

                    else -> {
                    }
                }
                // 首次回调来自初始选中，不覆盖已有名称
                if (this.initialized) {
                    // Switching type overwrites any name the user typed. For example, choosing
                    // position 9 (type 7) sets "KataVip - ".
                    val name2 = getEngineLabel(newEngineType)
                    edit_setting_name2.setText(name2)
                }
                this.initialized = true
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        })
        // Turns the config class into an engine type. LocalLeela mEngine 0 gives 0, 2 gives 1, and
        // any other value gives 4. LocalKata mEngine 0 gives 2, and anything else gives 3.
        // RemoteKata mType 2 gives 8, 3 gives 9, 4 gives 10, and anything else gives 6.
        // RemoteKataVIP gives 7, and any other config gives 3.
        val spinnerType: Int
        if (config is LocalLeelaConfig) {
            val selectedType = config.mEngine
            if (selectedType != 0) {
                spinnerType = if (selectedType == 2) 1 else 4
            } else {
                spinnerType = 0
            }
        } else if (config is LocalKataConfig) {
            spinnerType = if (config.mEngine == 0) 2 else 3
        } else if (config is RemoteLeelaConfig) {
            spinnerType = 5
        } else if (config is RemoteKataConfig) {
            val remoteType = config.mType
            spinnerType = if (remoteType == 2) {
                8
            } else if (remoteType == 3) {
                9
            } else if (remoteType != 4) 6 else 10
        } else {
            spinnerType = if (config is RemoteKataVIPConfig) 7 else 3
        }
        // 引擎类型转换为下拉框位置
        typeSpinner.setSelection(
            when (spinnerType) {
                // For the types listed, this reverses toEngineType: type 7 is position 9, type 8
                // is position 7, and type 10 is position 8. Any other value selects position 3.
                0 -> 0
                1 -> 1
                2 -> 2
                4 -> 4
                5 -> 5
                6 -> 6
                7 -> 9
                8 -> 7
                10 -> 8
                else -> 3
            }
        )
        val builder = AlertDialog.Builder(activity)
        val titleView = LayoutInflater.from(activity).inflate(R.layout.dialog_ahq_title, null as ViewGroup?)
        titleView.findViewById<TextView>(R.id.dialog_ahq_title_text).setText(R.string.leela_set_title)
        builder.setCustomTitle(titleView)
        builder.setView(inflate)
        // Null listeners at build time. The real positive handler is attached after show so that a
        // tap does not close the dialog automatically.
        builder.setPositiveButton(R.string.common_sure, null)
        builder.setNegativeButton(R.string.common_cancel, null)
        // The refresh and confirm handlers are attached after this line because both need the
        // dialog f.
        val f = builder.show()
        onClick(
            refreshButton
        ) { v2 ->
            activity.launch(
                block = { refreshKataLists(
                    f, spinnerWeightItems as ArrayList<KataWeight?>, engineItems as ArrayList<KataName?>, versionItems as ArrayList<KataConfig?>, activity,
                    adapterWeight as ArrayAdapter<KataWeight?>, adapterEngine as ArrayAdapter<KataName?>, adapterVersion as ArrayAdapter<KataConfig?>, typeSpinner, editUsername2, editPassword2,
                    kataExtraSpinner
                ) }
            )
        }
        // Button -1 is DialogInterface.BUTTON_POSITIVE. Setting its View listener directly
        // replaces the automatic dismissal, so the dialog only closes if EngineEditClickListener
        // does this through f.
        f.getButton(-1).setOnClickListener(EngineEditClickListener(edit_setting_name2, typeSpinner, weight, weight_text, setting_thread, engine, onEditEngine, edit_setting_batch, editHost, editPort, editUsername2, editPassword2, editCommand, spinnerWeight, spinnerEngine, spinnerVersion, kataExtraSpinner, editInstanceId, f))
    }

    @JvmStatic
    fun showEngineList(activity: BaseActivity, currentEngine: Engine, onOkSelectedEngine: (Engine) -> Unit) {

        // Holds the engine currently chosen in the dialog, starting with currentEngine. The action
        // classes and EngineItemBinder all receive this holder.
        val v = Ref.ObjectRef<Engine>()
        v.element = currentEngine
        // Flag shared with every action and the confirm listener. It starts false.
        val changed = Ref.BooleanRef()

        val engineConfigs = EngineConfigResolver.createAdapter()

        // Going through getEngines means an empty store is first filled from saved files or the
        // default engine.
        engineConfigs.addAll(getEngines())

        val layout = InflateUtil.inflate<View>(activity, R.layout.view_engine, null, false)

        onClick(
            layout.findViewById<TextView>(R.id.view_engine_add_local)
        ) { v2 ->
            val localKataConfig = LocalKataConfig()
            localKataConfig.mEngine = 1
            val engine = Engine(
                localKataConfig,
                getEngineLabel(3),
                false,
                System.currentTimeMillis()
            )
            showEngineEditor(activity, engine, AddEngineAction(engineConfigs, changed, v))
        }
        // Opens the editor on whichever engine the holder has at the moment of the tap, not
        // necessarily currentEngine.
        onClick(
            layout.findViewById<TextView>(R.id.view_engine_replace)
        ) { v2 -> showEngineEditor(activity, v.element!!, EngineReplaceAction(engineConfigs, changed, v)) }
        // Remote KataGo (type 6) uses pickEngine, so an existing mType-1 engine is edited instead
        // of adding a second one.
        onClick(
            layout.findViewById<TextView>(R.id.view_engine_add_remote)
        ) { v2 ->
            pickEngine(
                6,
                activity,
                EngineEditAction(engineConfigs, changed, v),
                EngineAddAction(engineConfigs, changed, v)
            )
        }
        val rentZZ = layout.findViewById<TextView>(R.id.view_engine_rent_zz)!!
        // The entry is visible unless the config value is exactly "false". The KataVip entry below
        // works the same way with its own key.
        if (DeviceConfigHelper.getConfigValue2("SHOW_RENT_ZHIZI") != "false") {
            rentZZ.setVisibility(View.VISIBLE)
        } else {
            rentZZ.setVisibility(View.GONE)
        }
        onClick(
            rentZZ
        ) { v2 ->
            pickEngine(
                8,
                activity,
                EngineUpdateAction(engineConfigs, changed, v),
                AddEngineAction(engineConfigs, changed, v)
            )
        }
        val rentKataVip = layout.findViewById<TextView>(R.id.view_engine_rent_kata_vip)!!
        if (DeviceConfigHelper.getConfigValue2("SHOW_RENT_KATAVIP") != "false") {
            rentKataVip.setVisibility(View.VISIBLE)
        } else {
            rentKataVip.setVisibility(View.GONE)
        }
        onClick(
            rentKataVip
        ) { v2 ->
            pickEngine(
                7,
                activity,
                EngineEditAction(engineConfigs, changed, v),
                AddEngineAction(engineConfigs, changed, v)
            )
        }

        val list = layout.findViewById<RecyclerView>(R.id.view_engine_list)!!
        // No item animator, so item updates are not animated.
        list.setItemAnimator(null)

        // Binds the list to engineConfigs and registers Engine as its one item type. The layout id
        // is read from a holder made by holderFactory just for this lookup.
        RecyclerBinder.bind(list) { scope ->
            scope as BindingSetup
            scope.setDataSource(engineConfigs)
            val holderFactory = EngineListFactory(activity, engineConfigs, changed, v)
            val itemBinder = EngineItemBinder(v, engineConfigs)
            val layoutRes = (holderFactory.invoke() as ItemHolder<*>).layoutId()
            val definition = RealItemDefinition<Engine>(scope, Engine::class.java)
            definition.setBinding(ItemViewHolderFactory(holderFactory), DefaultBindHandler.INSTANCE as (Any?, Int, Any?) -> Unit)
            itemBinder.invoke(definition)
            scope.registerItem(definition.className, layoutRes, definition)
        }

        val builder = AlertDialog.Builder(activity)

        val titleView = LayoutInflater.from(activity).inflate(R.layout.dialog_ahq_title, null as ViewGroup?)

        titleView.findViewById<TextView>(R.id.dialog_ahq_title_text).setText(R.string.select_engine)

        builder.setCustomTitle(titleView)
        builder.setView(layout)
        // Confirm passes the list, the flag, the callback and the holder to
        // EngineSelectClickListener. This dialog keeps the default close-on-tap behavior.
        builder.setPositiveButton(
            R.string.common_sure,
            EngineSelectClickListener(engineConfigs, activity, changed, onOkSelectedEngine, v)
        )
        builder.setNegativeButton(R.string.common_cancel, null)

        builder.show()
    }

    /**
     * Replaces the shared list with engines built from sources. The building runs on the IO
     * dispatcher, and the clear and refill happen after it returns.
     */
    suspend fun reloadEngines(sources: ItemList) {
        val loaded = withContext(Dispatchers.IO) { UpdateEnginesListBuilder(sources, null).invokeSuspend(Unit) as ArrayList<Engine> }
        val all = engines
        // Cleared and refilled instead of reassigned, so references already returned by getEngines
        // see the new contents.
        all.clear()
        all.addAll(loaded)
    }

    /**
     * 获取本地引擎列表
     */
    @Synchronized
    fun getEngines(): ArrayList<Engine> {
        val all = engines
        if (all.isEmpty()) {
            // 未经主界面启动（进程恢复到其他界面）时先读回保存的引擎
            readSavedEngines()
        }
        // Returns the shared list itself, not a copy, so changes by the caller change the store.
        return all
    }

    /**
     * 启动时加载引擎列表：读回 UpdateEnginesListBuilder 按时间戳写下的引擎文件，没有时加入默认引擎
     */
    @Synchronized
    fun readSavedEngines() {
        // If listFiles returns null (for example, a missing directory), orEmpty gives an empty
        // list. A file that cannot be read or parsed is skipped instead of failing the whole load.
        val saved = java.io.File(StorageDirs.directoryFor(-9)).listFiles().orEmpty()
            .mapNotNull { runCatching { gson.fromJson(it.readText(), Engine::class.java) }.getOrNull() }
        engines.clear()
        // Sorted by timestamp in ascending order, so the oldest saved engine comes first.
        engines.addAll(saved.sortedBy { it.timestamp })
        // Only when no file could be read is the default engine added, so the list is never left
        // empty after this call.
        if (engines.isEmpty()) {
            addDefaultEngine()
        }
    }

    /**
     * 引擎类型对应的默认名称前缀
     */
    fun getEngineLabel(engineType: Int): String {
        // Every label ends with " - ". For example, type 9 gives "iKataGo - ", and an unknown type
        // gives " - " alone.
        val result: String
        when (engineType) {
            0, 1 -> result = "LeelaZ"
            2, 3 -> result = "KataGo"
            4 -> result = "Sai"
            5 -> result = "SSH"
            6, 8, 9, 10 -> result = "iKataGo"
            7 -> result = "KataVip"
            else -> result = ""
        }
        return result + " - "
    }

    /**
     * 将下拉框位置转换为引擎类型
     */
    @JvmStatic
    fun toEngineType(position: Int): Int {
        // The mapping matches the order of the type spinner's positions. Positions 0–2 and 4–6 map
        // to the same number, 7 to 8, 8 to 10 and 9 to 7. Position 3 and any unlisted position
        // give 3.
        when (position) {
            0 -> return 0
            1 -> return 1
            2 -> return 2
            4 -> return 4
            5 -> return 5
            6 -> return 6
            7 -> return 8
            8 -> return 10
            9 -> return 7
            else -> return 3
        }
    }

    /** 单例本身：任务列表的引擎按钮（app.hawkeye.report.EngineButtonLambda，Java）以 instance 取用 */
    @JvmField
    val instance: EngineDialogHelper = this
}
