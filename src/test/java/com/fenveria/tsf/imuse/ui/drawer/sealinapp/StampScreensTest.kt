/*
 * Runs the stamp screens under Robolectric after a Google login done in @Before. The login
 * activity's sign-in request is answered with a built account, and the test waits until the login
 * is both stored and posted to the navigator's live data. Each test then opens a screen through
 * start, which builds whatever activity an intent names, so intents fired by one screen can be
 * followed to the next. Lists are measured and laid out by hand so view holders exist. PDFs are
 * checked as files in the public Downloads folder, and requests through Backend.server.received.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.content.DialogInterface
import android.os.Environment
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fenveria.tsf.R
import com.fenveria.tsf.day
import com.fenveria.tsf.imuse.ui.dialog.StampNameInputAgainDialog
import com.fenveria.tsf.imuse.ui.dialog.StampNameInputDialog
import org.robolectric.shadows.ShadowAlertDialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.Backend
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.SealTask
import com.fenveria.tsf.imuse.api.bean.SealTaskQR
import com.fenveria.tsf.imuse.ui.drawer.ImLoginActivity
import com.fenveria.tsf.settle
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import login.LoginManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The stamp screens, each started after a Google login as its caller starts it. */
@RunWith(RobolectricTestRunner::class)
class StampScreensTest {
    /**
     * This is the Robolectric application. It is the context for every intent and is used to read
     * string resources.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One house is shared by every test, and each screen reads it from the key_house_type extra.
     */
    private val house = House("Natural Science Museum", "科學館", "nmns", null, c_id = 1)

    /** The stamp portal's Google login, answered with the test account. */
    @Before
    fun login() {
        // Evaluated for its side effect only; the value is discarded.
        Backend.server
        // Logging out first means each test's login starts with no stored account. That way the
        // settle below can only pass on this login's answer.
        AppNavigator.logout()
        // The extras mark the login as coming from the stamp portal and using Google. The screen
        // then starts a sign-in for a result, which the shadow captures on the next line.
        val intent = Intent(app, ImLoginActivity::class.java).putExtra("key_from", "stamp").putExtra("key_login_type", "google")
        val login = Robolectric.buildActivity(ImLoginActivity::class.java, intent).setup().get()
        val signIn = shadowOf(login).nextStartedActivityForResult
        // receiveResult delivers the answer as onActivityResult would. The account is parsed from
        // JSON with an id, a token, a display name and an expiry far in the future.
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zab(
            """{"id":"g-42","tokenId":"id-token-42","email":"ada@example.org","displayName":"Ada","expirationTime":"9999999999","obfuscatedIdentifier":"g-42","grantedScopes":[]}""")))
        // stored, and handed to the screens' live data, which the answer's thread posts after storing it
        settle { LoginManager.getInstance().getLogin(app) != null && AppNavigator.getLoginData().value != null }
    }

    /**
     * Builds and sets up the activity class named by the intent's component, so a captured intent
     * can be started without naming its class. The cast to Class<T> is unchecked, so a wrong T
     * only fails where the result is used.
     */
    private fun <T : Activity> start(intent: Intent) =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /**
     * A RecyclerView creates no view holders until it is measured and laid out. This gives it an
     * exact 1080 by 1920 pixel size so findViewHolderForAdapterPosition returns rows.
     */
    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /**
     * Opens the stamp-and-reward list for the shared house. The tests then look up its page
     * fragments through supportFragmentManager.
     */
    private fun stampsAndRewards(): StampAndRewardListActivity =
        start(Intent(app, StampAndRewardListActivity::class.java).putExtra("key_house_type", house))

    @Test
    fun stampAndRewardPagesShowTheHousesSealAndItsReward() {
        val screen = stampsAndRewards()
        val missions = screen.supportFragmentManager.fragments.filterIsInstance<StampMissionListFragment>().first()
        // The mission list sits in binding.third. Counting waits until its adapter is set.
        settle { (missions.binding!!.third as RecyclerView).adapter != null }
        assertEquals(1, (missions.binding!!.third as RecyclerView).adapter!!.itemCount)
        // The seal's row shows the period it runs.
        val seal = laidOut(missions.binding!!.third as RecyclerView).findViewHolderForAdapterPosition(0) as SealListViewHolder
        // The label is the start and end dates joined by ~. Here that is day(-15)~day(15),
        // matching the seal's period.
        assertEquals("${day(-15)}~${day(15)}", seal.binding.labelOne.text.toString())
        (screen.binding.b as com.google.android.material.tabs.TabLayout).getTabAt(1)!!.select()
        settle { screen.supportFragmentManager.fragments.filterIsInstance<StampRewardListFragment>().firstOrNull()?.adapter != null }
        val rewards = screen.supportFragmentManager.fragments.filterIsInstance<StampRewardListFragment>().first()
        // Each reward item is a pair whose first part is the reward. single() also fails if there
        // is not exactly one.
        assertEquals("Dinosaur postcard", rewards.adapter!!.items.single().first.trw_name)
    }

    @Test
    fun sealRowOpensItsTasks() {
        val screen = stampsAndRewards()
        val missions = screen.supportFragmentManager.fragments.filterIsInstance<StampMissionListFragment>().first()
        settle { (missions.binding!!.third as RecyclerView).adapter != null }
        // The row is bound through a real layout, so its own click listener runs. That click
        // starts the task list for a result.
        laidOut(missions.binding!!.third as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(screen).nextStartedActivityForResult.intent
        val stamps = start<StampListActivity>(intent)
        settle { (stamps.binding.listContainer as RecyclerView).adapter != null }
        // The seal lists two tasks.
        assertEquals(2, (stamps.binding.listContainer as RecyclerView).adapter!!.itemCount)
    }

    @Test
    fun taskDetailShowsItsQrCode() {
        // The task runs from 15 days ago to 15 days ahead. The nulls fill SealTask's remaining
        // fields.
        val task = SealTask(601, "See the dinosaurs", day(-15).toString(), day(15).toString(), null, null, null, null, null, null, null)
        val detail = start<StampDetailActivity>(Intent(app, StampDetailActivity::class.java)
            .putExtra("seal_task", task).putExtra("seal_task_num", "1").putExtra("key_house_type", house))
        // The button is pressed only once the task detail has loaded into detailData.
        settle { detail.viewModel.detailData.value != null }
        detail.binding.buttonView.performClick()
        // The drawable is set only after the dialog has the code. Waiting on the drawable, not
        // just the dialog, avoids reading an empty image.
        settle { detail.supportFragmentManager.fragments.filterIsInstance<StampQRCodeDialog>().firstOrNull()?.qrImageView?.drawable != null }
        // The dialog's image reads back as the code generate_task_qr gave.
        val bmp = (detail.supportFragmentManager.fragments.filterIsInstance<StampQRCodeDialog>().single().qrImageView!!.drawable as BitmapDrawable).bitmap
        // getPixels copies the bitmap row by row into ARGB ints, the layout RGBLuminanceSource
        // expects. ZXing then binarizes and decodes the image, so the test compares the code's
        // text rather than pixels.
        val px = IntArray(bmp.width * bmp.height).also { bmp.getPixels(it, 0, bmp.width, 0, 0, bmp.width, bmp.height) }
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bmp.width, bmp.height, px)))).text
        assertEquals((detail.viewModel.detailData.value as SealTaskQR).qr, read)
    }

    @Test
    fun aTaskCanStillBeDoneOnItsLastDay() {
        // Same task, but ending today: day(0).
        val task = SealTask(601, "See the dinosaurs", day(-15).toString(), day(0).toString(), null, null, null, null, null, null, null)
        val detail = start<StampDetailActivity>(Intent(app, StampDetailActivity::class.java)
            .putExtra("seal_task", task).putExtra("seal_task_num", "1").putExtra("key_house_type", house))
        // The end date equals today, and the button must still take clicks on that last day.
        assertTrue(detail.binding.buttonView.hasOnClickListeners())
    }

    @Test
    fun aPdfTheServerDoesNotAnswerEndsAsFailed() {
        val record = start<StampRecordActivity>(Intent(app, StampRecordActivity::class.java).putExtra("key_house_type", house))
        settle { record.binding.recyclerView.adapter != null }
        // Inside Backend.down the click's requests get no answer. The wait stays inside the block
        // so it sees the Failure this causes.
        Backend.down {
            record.binding.switchText.performClick()
            settle { record.viewModel.liveTaskLogData.value is com.fenveria.tsf.model.uistate.UiState.Failure }
        }
        // Checked again after the block ends: restoring the backend does not replace the Failure.
        assertTrue(record.viewModel.liveTaskLogData.value is com.fenveria.tsf.model.uistate.UiState.Failure)
    }

    @Test
    fun stampRecordListsTheSetsAndSavesThePdf() {
        val record = start<StampRecordActivity>(Intent(app, StampRecordActivity::class.java).putExtra("key_house_type", house))
        settle { record.binding.recyclerView.adapter != null }
        // This house's record shows four rows.
        assertEquals(4, record.binding.recyclerView.adapter!!.itemCount)
        // The record's user name (get_user_task_log) names the PDF, so no name is asked.
        record.binding.switchText.performClick()
        // The record's user name prefixes the file name, so the PDF is found as the one file
        // starting with Visitor_ in Downloads.
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        settle { record.viewModel.liveTaskLogData.value is com.fenveria.tsf.model.uistate.UiState.Success<*> }
        val pdf = dir.listFiles()!!.single { it.name.startsWith("Visitor_") }
        // A PDF file starts with the bytes %PDF, so reading five bytes is enough to check the
        // header.
        assertTrue(String(pdf.readBytes().copyOf(5)).startsWith("%PDF"))
    }

    @Test
    fun withoutANameTheRecordAsksTwiceAndOnlyTheSameNameNamesThePdf() {
        // The controller is kept, not just the activity, so the screen can be destroyed at the
        // end.
        val screen = Robolectric.buildActivity(StampRecordActivity::class.java, Intent(app, StampRecordActivity::class.java).putExtra("key_house_type", house)).setup()
        val record = screen.get()
        settle { record.binding.recyclerView.adapter != null }
        // With no stamp selected, the record has no user name, so the switch must ask for one.
        record.viewModel.selectedStamp = null // a log that names no user
        record.binding.switchText.performClick()
        // Idles the main looper so the newly shown dialog is attached, then fills et_name in the
        // newest dialog of the given type and presses tv_ok. It returns that dialog's view for
        // further checks.
        fun <T : DialogFragment> answer(type: Class<T>, name: String): View {
            shadowOf(Looper.getMainLooper()).idle()
            val view = record.supportFragmentManager.fragments.filterIsInstance(type).last().requireView()
            view.findViewById<EditText>(R.id.et_name)!!.setText(name)
            view.findViewById<View>(R.id.tv_ok)!!.performClick()
            return view
        }
        answer(StampNameInputDialog::class.java, "Ada")
        // A different second name does not name the PDF. The again-dialog stays open and shows the
        // first name in tv_name.
        val again = answer(StampNameInputAgainDialog::class.java, "Bob")
        assertEquals("Ada", again.findViewById<TextView>(R.id.tv_name)!!.text.toString())
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        assertTrue(dir.listFiles().orEmpty().none { it.name.startsWith("Bob_") })
        // Typing the first name again in the same dialog confirms it.
        again.findViewById<EditText>(R.id.et_name)!!.setText("Ada")
        again.findViewById<View>(R.id.tv_ok)!!.performClick()
        // The wait needs more than four bytes in the file, so the %PDF check below reads a file
        // that has actually been written.
        settle { dir.listFiles().orEmpty().any { it.name.startsWith("Ada_") && it.length() > 4 } }
        assertTrue(String(dir.listFiles()!!.single { it.name.startsWith("Ada_") }.readBytes().copyOf(5)).startsWith("%PDF"))
        screen.pause().stop().destroy()
    }

    @Test
    fun sealWorkflowRedeemsTheChosenTypeAtTheServer() {
        // The seal workflow screen for the shared house. Its controller is kept so the screen can
        // be torn down at the end.
        val screen = Robolectric.buildActivity(SealWfActivity::class.java, Intent(app, SealWfActivity::class.java).putExtra("key_house_type", house)).setup()
        (screen.get().binding.f as TextView).performClick()
        val types = ShadowAlertDialog.getLatestAlertDialog()
        // Item 2 is the third type in the list. The confirm message then names "3", and "3" is
        // also the qty sent to the server.
        shadowOf(types).clickOnItem(2)
        types.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling lets the confirmation dialog appear before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.seal_type_message, "3"), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The wait ends when the newest dialog says sent_done, shown after the server answered the
        // redeem request.
        settle { shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message?.toString() == app.getString(R.string.sent_done) }
        assertEquals(app.getString(R.string.sent_done), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // received keeps each request under its name. last() takes the newest wf_reward_qr call,
        // and its qty and ss_id are checked.
        val sent = Backend.server.received["wf_reward_qr"]!!.last()
        assertEquals("3" to "1", sent["qty"] to sent["ss_id"])
        screen.pause().stop().destroy()
    }
}
