/*
 * Bundles a target object with an integer option, and when its onPause or onDestroy override is
 * called, casts the target to the type that option expects and runs one action on it. onPause
 * finishes a MainActivity (option 0) or a HomeActivity (option 1). onDestroy does one of several
 * things: it opens a fixed store-page link, opens a souvenir link chosen by language, requests a
 * mission reward, or starts a push-clearing task. The caller must pair each option with the
 * matching target type, because every branch casts with as and a mismatch throws
 * ClassCastException.
 */
package com.fenveria.tsf

import android.content.Intent
import android.net.Uri
import android.view.View
import app.api.ApiClients
import com.fenveria.tsf.imuse.api.bean.BaseApiParams
import com.fenveria.tsf.imuse.api.bean.NineGridParams
import com.fenveria.tsf.imuse.api.bean.Souvenir
import com.fenveria.tsf.imuse.ui.HomeActivity
import com.fenveria.tsf.imuse.ui.drawer.ImSouvenirActivity
import com.fenveria.tsf.ui.mission.RewardFragment
import com.fenveria.tsf.ui.push.PushFragment
import com.fenveria.tsf.ui.souvenir.SouvenirFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.MapConfig
import app.delegate.CallbackDispatcher
import app.media.PushClearTask
import app.mission.RedeemCallback
import java.util.Locale

/**
 * Each instance is single-purpose: target and option are fixed at construction, and both overrides
 * branch on option alone.
 */
class ActionTask constructor(targetValue: Any,taskOption: Int) : AppUtils() {

    val target: Any = targetValue
    val option: Int = taskOption

    /**
     * Options other than 0 and 1 match no branch here, so calling onPause for the other targets
     * does nothing.
     */
    override fun onPause(){
        when(option){
            0->{
                (target as MainActivity).finish()
            }
            1->{
                (target as HomeActivity).finish()
            }
        }
    }

    override fun onDestroy(){
        when(option){
            0 -> {
                // Starts an ACTION_VIEW intent for a fixed store-page URL; options 0 and 1 differ
                // only in which activity type launches it.
                val intent= Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.fenveria.tsf"))
                (target as MainActivity).startActivity(intent)
            }
            1 -> {
                val intent= Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.fenveria.tsf"))
                (target as HomeActivity).startActivity(intent)
            }
            2 -> {
                with(target as ImSouvenirActivity) {
                    // Takes only the first element of the houses LiveData. A null list gives a
                    // null shop, both candidates become null, and nothing is started. An empty
                    // list makes get(0) throw IndexOutOfBoundsException.
                    val shop: Souvenir?=(viewModel.houses.value as List<Souvenir>?)?.get(0)
                    val deviceLanguage= Locale.getDefault().language
                    val deviceCandidates: ArrayList<String?> = ArrayList()
                    deviceCandidates.apply {
                        // Orders the two URLs by device language, putting url_zh first for the
                        // listed Chinese codes and url_en first otherwise. firstOrNull then takes
                        // the first non-null one, so language "zh" with url_zh null falls back to
                        // url_en.
                        when (deviceLanguage) {
                            "zh-TW", "zh" -> {
                                add(shop?.url_zh)
                                add(shop?.url_en)
                            }
                            else -> {
                                add(shop?.url_en)
                                add(shop?.url_zh)
                            }
                        }
                    }.firstOrNull { it != null }?.let {
                        // Only reached when at least one candidate URL is non-null.
                        val intent= Intent(Intent.ACTION_VIEW, Uri.parse(it))
                        startActivity(intent)
                    }
                }
            }
            3 -> {
                with(target as RewardFragment) {
                    binding.setFlag(true)
                    val model = viewModel
                    // Both reward and m_id are force-unwrapped, so a missing reward or id throws
                    // NullPointerException before any request is sent.
                    val mId = "${binding.reward!!.m_id!!}"
                    // Creates the shared GlobalDataUtil singleton on first use so the u_id lookup
                    // can dereference it; loginData.value is still force-unwrapped and must
                    // already be set.
                    if (GlobalDataUtil.instance == null) {
                        GlobalDataUtil.instance = GlobalDataUtil()
                    }
                    // Posts get_mission_reward with m_id and u_id as strings, and hands the
                    // response to a CallbackDispatcher built from the view model and code 22.
                    AppUtils.sendPostRequest(
                        "get_mission_reward",
                        hashMapOf(
                            "m_id" to mId,
                            "u_id" to "${GlobalDataUtil.instance!!.loginData.value!!.u_id}"
                        ),
                        CallbackDispatcher(model, 22)
                    )
                }
            }
            4 -> {
                with(target as PushFragment) {
                    // The progress view is shown on the calling thread before the PushClearTask
                    // for this fragment, with option 0, is handed to runOnMisc.
                    binding.progressView.visibility = View.VISIBLE
                    runOnMisc(
                        PushClearTask(
                            this@with,
                            0
                        )
                    )
                }
            }
            5 -> {
                with(target as SouvenirFragment) {
                    // Does nothing when the fragment has no souvenir bound.
                    binding.souvenir?.let {
                        val deviceCandidates: ArrayList<String?> = arrayListOf()
                        deviceCandidates.apply {
                            // Same URL ordering as option 2, but keyed on MapConfig.language, and
                            // only "zh-TW" puts the Chinese URL first.
                            when (MapConfig.language) {
                                "zh-TW" -> {
                                    add(it.url_zh)
                                    add(it.url_en)
                                }
                                else -> {
                                    add(it.url_en)
                                    add(it.url_zh)
                                }
                            }
                        }.firstOrNull { url -> url != null }?.let {
                            val intent= Intent(Intent.ACTION_VIEW, Uri.parse(it))
                            startActivity(intent)
                        }
                    }
                }
            }
            else -> {
                // Every option above 5, and any negative one, lands here. The target must be the
                // drawer-mission RewardFragment, not the class imported as RewardFragment.
                with(target as com.fenveria.tsf.imuse.ui.drawer.mission.RewardFragment) {
                    binding.favorite = true
                    val model = viewModel
                    val rewardId = binding.reward!!.m_id!!
                    // Unlike option 3, a missing login is not fatal here: a null login makes
                    // login?.u_id render as the text "null" inside the template.
                    val login = AppNavigator.getLoginLiveData().value
                    val params: BaseApiParams = NineGridParams("$rewardId", "${login?.u_id}")
                    val liveClaimReward = model.liveClaimReward
                    // Sends the reward request through the Im API using the params as a map;
                    // RedeemCallback receives the model's liveClaimReward to deliver the result.
                    ApiClients.createImApi().getMissionReward(params.map()).enqueue(RedeemCallback(liveClaimReward))
                }
            }
        }
    }

}
