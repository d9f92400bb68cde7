package notice

import android.os.Handler
import android.os.Message
import app.db.MultiTypeHolder

/** Timeout of the kind 3 holder: a record that is still current or next is dismissed with event 2. */
class ActivityClickListener(private val holder: MultiTypeHolder, private val kind: Int) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what != 0) return false
        val record = msg.obj as NoticeRecord
        synchronized(holder.root!!) {
            if (holder.callback === record || holder.helper === record) holder.sendRetry(record, 2)
        }
        return true
    }
}
