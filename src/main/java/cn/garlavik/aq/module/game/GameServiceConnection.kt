/*
 * Receives Android service bind and unbind callbacks, and takes no action when the service
 * connects or disconnects.
 */
package cn.garlavik.aq.module.game

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

class GameServiceConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
    }

    override fun onServiceDisconnected(name: ComponentName) {
    }
}
