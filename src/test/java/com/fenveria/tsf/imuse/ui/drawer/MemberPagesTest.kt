package com.fenveria.tsf.imuse.ui.drawer

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClients
import app.db.MultiTypeHolder
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.Backend
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.SealTaskQRParams
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.RewardRemainActivity
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.SealWfActivity
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.StampRecordActivity
import com.fenveria.tsf.settle
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import login.LoginManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The hub's member screens, started as the hub's drawer starts them (the house under key_house_type). */
@RunWith(RobolectricTestRunner::class)
class MemberPagesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val house = House("Science museum", "科學館", "nmns", null)

    @Before
    fun startBackend() {
        Backend.server
        AppNavigator.logout()
        // statics outlive a test's application here: a privacy agreement of an earlier test is dropped
        com.fenveria.tsf.util.AppUtils.prefs = null
        com.fenveria.tsf.util.AppUtils.isShowingDialog = false
    }

    private fun <T : Activity> open(cls: Class<T>): T =
        Robolectric.buildActivity(cls, Intent(app, cls).putExtra("key_house_type", house)).setup().get()

    /** What Google's sign-in screen hands back for the test account. */
    private fun googleResult() = Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zab(
        """{"id":"g-42","tokenId":"id-token-42","email":"ada@example.org","displayName":"Ada","expirationTime":"9999999999","obfuscatedIdentifier":"g-42","grantedScopes":[]}"""))

    /**
     * The login is stored and handed to the screens' live data. The answer's thread stores it
     * before it posts it, and a member page opened in between sees no member and leaves.
     */
    private fun signedIn() = LoginManager.getInstance().getLogin(app) != null && AppNavigator.getLoginData().value != null

    /** Agrees to the privacy text from the Google button, which then asks Google's sign-in screen. */
    private fun loginWithGoogle(resultCode: Int, answered: Boolean = true): ImLoginActivity {
        val login = open(ImLoginActivity::class.java)
        // The dialog shows the privacy text get_privacy answered.
        if (answered) settle { login.viewModel.liveStatus.value?.privacy != null }
        login.findViewById<View>(R.id.google_login_layout)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<CheckBox>(R.id.check_box)!!.isChecked = true
        dialog.findViewById<View>(R.id.material_button)!!.performClick()
        val signIn = shadowOf(login).nextStartedActivityForResult
        assertEquals(1000, signIn.requestCode)
        shadowOf(login).receiveResult(signIn.intent, resultCode, googleResult())
        return login
    }

    @Test
    fun googleLoginShowsTheMemberOnTheMemberPage() {
        val login = loginWithGoogle(Activity.RESULT_OK)
        settle { login.isFinishing }
        assertEquals("g-42", LoginManager.getInstance().getLogin(app)!!.google_id)

        // The page checks the login token at check_login on resume and asks get_user_info with it.
        val member = open(ImMemberActivity::class.java)
        settle { member.binding.userInfoLayout.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, member.binding.userInfoLayout.visibility)
        assertEquals("*d*", member.binding.userNameView.text.toString())
        assertNotNull(AppNavigator.getLoginData().value)
        // museapi/get_user_info names no site of the member with this house's title: no seal workflow row.
        settle { member.viewModel.liveResult.value != null }
        assertEquals(View.GONE, member.binding.siteLayout.visibility)
        // Its menu: the QR list (shown once user info arrives), history and stamp record, each with the house.
        listOf(member.binding.userInfoLayout to StampQRCodeListActivity::class.java, member.binding.topView to ImHistoryActivity::class.java,
            member.binding.dividerView to StampRecordActivity::class.java).forEach { (row, screen) ->
            row.performClick()
            val next = shadowOf(member).nextStartedActivity
            assertEquals(screen.name, next.component!!.className)
            assertEquals(house, next.getSerializableExtra("key_house_type"))
        }
    }

    /** The member page of the house that get_user_info's so names for the test account, after its Google login. */
    private fun siteMemberPage(): ImMemberActivity {
        loginWithGoogle(Activity.RESULT_OK)
        settle { signedIn() }
        val nmns = House("Natural Science Museum", "科博館", "nmns", null, c_id = 1)
        val member = Robolectric.buildActivity(ImMemberActivity::class.java, Intent(app, ImMemberActivity::class.java).putExtra("key_house_type", nmns)).setup()
        opened += member
        settle { member.get().binding.userInfoLayout.visibility == View.VISIBLE && member.get().binding.siteLayout.visibility == View.VISIBLE }
        return member.get()
    }

    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
    private fun <T : Activity> follow(from: Activity): T {
        val next = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<T>, next).setup().also { opened += it }.get()
    }

    @org.junit.After
    fun closeScreens() = opened.reversed().forEach { it.pause().stop().destroy() }

    @Test
    fun qrRowOpensTheHousesRewardCountsFromTheServer() {
        val member = siteMemberPage()
        member.binding.userInfoLayout.performClick()
        val list = follow<StampQRCodeListActivity>(member).binding
        fun count(row: Any) = ((row as MultiTypeHolder).helper as TextView).text.toString()
        settle { count(list.pager) != "0" && count(list.content) != "0" }
        // get_reward_status's and get_hidden_reward_status's counts of the house's site
        assertEquals(listOf("20", "5", "3"), listOf(count(list.pager), count(list.btnBuy), count(list.content)))
    }

    /** The QR overview's mission scan, up to the camera: a frame's decoded task code stamps the task at the server. */
    @Test
    fun missionScanOfATaskCodeStampsItOnceAndSaysSo() {
        val member = siteMemberPage()
        member.binding.userInfoLayout.performClick()
        val overview = follow<StampQRCodeListActivity>(member)
        (overview.binding.titleBlock as View).performClick()
        val scan = follow<StampQRCodeScanActivity>(overview)
        // Without the camera granted the screen asks for it and the preview stays off.
        assertEquals(100, shadowOf(scan).lastRequestedPermission.requestCode)
        val code = ApiClients.createImApi().generateTaskQr(SealTaskQRParams(601).map()).execute().body()!!.data!!.qr
        val frame = ListenerAdapter(StampQRCodeScanResultHandler(scan, 1))
        val shown = ShadowDialog.getShownDialogs().size
        frame.onSuccess(listOf(decoded(code)))
        settle { ShadowDialog.getShownDialogs().size > shown }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("stamped: See the dinosaurs", shadowOf(dialog).message.toString())
        // Later frames of the same code send nothing more.
        frame.onSuccess(listOf(decoded(code)))
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun siteRowOpensTheSealWorkflowWhoseRemainingRewardsListTheHousesSeals() {
        val member = siteMemberPage()
        member.binding.siteLayout.performClick()
        val workflow = follow<SealWfActivity>(member)
        (workflow.binding.d as View).performClick()
        val rewards = follow<RewardRemainActivity>(workflow).binding.c as RecyclerView
        settle { rewards.adapter != null }
        rewards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rewards.layout(0, 0, 1080, 1920)
        // get_seal's one seal of the house, with its reward left at get_task_reward_status
        assertEquals(1, rewards.adapter!!.itemCount)
        val row = rewards.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(listOf("Winter stamps", "Reward: Dinosaur postcard", "Quantity: 30"),
            listOf(R.id.text_view_535, R.id.text_view_548, R.id.text_view_549).map { row.findViewById<TextView>(it)!!.text.toString() })
        assertNotNull(AppNavigator.getLoginData().value) // the workflow's check_login kept the login
    }

    @Test
    fun stampPortalLoginStartsGoogleAtOnceAndAnswersOk() {
        val intent = Intent(app, ImLoginActivity::class.java).putExtra("key_from", "stamp").putExtra("key_login_type", "google")
        val login = Robolectric.buildActivity(ImLoginActivity::class.java, intent).setup().get()
        assertNull(ShadowDialog.getLatestDialog())
        val signIn = shadowOf(login).nextStartedActivityForResult
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, googleResult())
        settle { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
    }

    @Test
    fun failedSignInKeepsNoLogin() {
        // Google's screen cancelled: the waiting view goes and nothing is sent.
        val cancelled = loginWithGoogle(Activity.RESULT_CANCELED)
        assertEquals(View.GONE, (cancelled.binding.fourth as View).visibility)
        // google_login unanswered: the screen closes without RESULT_OK.
        Backend.down {
            val login = loginWithGoogle(Activity.RESULT_OK, answered = false)
            settle { login.isFinishing }
            assertEquals(Activity.RESULT_CANCELED, shadowOf(login).resultCode)
        }
        assertNull(LoginManager.getInstance().getLogin(app))
    }

    @Test
    fun facebookMemberLogoutAlsoEndsTheFacebookToken() {
        FacebookSdk.sdkInitialize(app) // what the manifest's FacebookInitProvider does on a device
        // The Graph "me" answer for the signed-in Facebook test account goes on to fb_login.
        val viewModel = LoginViewModel(app)
        ListenerAdapter(viewModel).onCompleted(JSONObject("""{"id":"fb-8","name":"Bob"}"""), null)
        settle { AppNavigator.getLoginData().value?.fb_id == "fb-8" }
        AccessToken.setCurrentAccessToken(AccessToken("fb-token", FacebookSdk.getApplicationId(), "fb-8", null, null, null, null, null, null, null))
        logout(open(ImMemberActivity::class.java))
        assertNull(AccessToken.getCurrentAccessToken())
    }

    @Test
    fun accountDeletionAfterConfirmEndsTheTokenAtTheServer() {
        loginWithGoogle(Activity.RESULT_OK)
        settle { signedIn() }
        val member = open(ImMemberActivity::class.java)
        member.binding.bottomLayout.performClick()
        // The first dialog's button opens the confirm box, whose confirm sends revoke_user.
        (ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button)!!.parent as ViewGroup).getChildAt(0).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.logout_confirm_button)!!.performClick()
        settle { member.viewModel.liveRevokeUser.value != null }
        assertEquals(true, member.viewModel.liveRevokeUser.value)
        // The next check_login with that token fails: the login is dropped and the page leaves.
        val again = open(ImMemberActivity::class.java)
        settle { LoginManager.getInstance().getLogin(app) == null && again.isFinishing }
        assertNull(LoginManager.getInstance().getLogin(app))
        assertTrue(again.isFinishing)
    }

    @Test
    fun logoutAfterConfirmClearsTheLoginAndLeaves() {
        loginWithGoogle(Activity.RESULT_OK)
        settle { signedIn() }
        logout(open(ImMemberActivity::class.java))
    }

    /** Confirms the member page's logout: the login is dropped and the page leaves. */
    private fun logout(member: ImMemberActivity) {
        member.binding.bottomView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { LoginManager.getInstance().getLogin(app) == null && member.isFinishing }
        assertNull(LoginManager.getInstance().getLogin(app))
        assertTrue(member.isFinishing)
    }

    @Test
    fun historyListsTheVisitedNews() {
        val history = open(ImHistoryActivity::class.java)
        settle { history.binding.recyclerView.adapter != null }
        assertEquals(1, history.binding.recyclerView.adapter!!.itemCount)
        assertEquals(View.GONE, history.binding.progressBar.visibility)
        // A record's title opens its detail over the list.
        val list = history.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        ((list.findViewHolderForAdapterPosition(0) as SecondaryViewHolder).binding.third as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(history.supportFragmentManager.findFragmentByTag("fragment_im_news_record_detail"))
    }

    @Test
    fun pushSwitchTurnedOffStaysOffAfterRestart() {
        val setting = open(ImSettingActivity::class.java)
        assertTrue(setting.binding.imPushSwitch.isChecked)
        setting.binding.imPushSwitch.performClick()
        val again = open(ImSettingActivity::class.java)
        assertEquals(false, again.binding.imPushSwitch.isChecked)
        // The privacy row shows the text get_privacy answered.
        settle { again.viewModel.privacyLiveData.value != null }
        again.binding.clickView.performClick()
        assertEquals(View.VISIBLE, again.binding.constraintLayout.visibility)
        assertEquals("Privacy policy", again.binding.textView4.text.toString())
        // Sensor support: Robolectric's device has no gyroscope.
        assertEquals(again.getString(R.string.setting_085, again.getString(R.string.setting_35)), again.binding.gyroscopeText.text.toString())
    }
}
