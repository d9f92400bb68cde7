package com.google.protobuf

import android.os.Bundle
import android.os.Parcel
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MediatorLiveData
import com.fenveria.tsf.model.Mission
import retrofit2.Call
import retrofit2.Response

// Kotlin and Java callers both call these as SharedHelpers.x(...)
object SharedHelpers {
    /**
     * The three ints are summed before the varint size of index is added, and Int overflow wraps silently. For
     * example, 1, 2 and 3 give 6 plus that term.
     */
    @JvmStatic
    fun sizeWithIndex(index: Int, first: Int, second: Int, third: Int): Int {
        return first + second + third + CodedOutputStream.computeUInt32SizeNoTag(index)
    }

    @JvmStatic
    fun stringBundle(key: String?, value: String?): Bundle {
        val bundle = Bundle()
        bundle.putString(key, value)
        return bundle
    }

    /**
     * name is unused. Inflation uses the parent's context, and attach decides whether the root is
     * added to container.
     */
    @JvmStatic
    fun inflate(parent: ViewGroup, layoutRes: Int, container: ViewGroup?, attach: Boolean, name: String?): ViewDataBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            layoutRes,
            container,
            attach
        )
    }

    @JvmStatic
    fun newGson(call: Call<*>, callTag: String?, response: Response<*>, responseTag: String?): com.google.gson.Gson {
        return com.google.gson.Gson()
    }

    @JvmStatic
    fun serializeAndCheck(response: Response<*>, gson: com.google.gson.Gson): Boolean {
        // The body goes to gson.toJson before the status check, so this also runs for failed responses,
        // where Retrofit's body() is null.
        gson.toJson(response.body())

        return response.isSuccessful
    }

    @JvmStatic
    fun isSuccessful(call: Call<*>, callTag: String?, response: Response<*>, responseTag: String?): Boolean{
        return response.isSuccessful
    }

    @JvmStatic
    fun ignoreFailure(call: Call<*>, callTag: String?, e: Throwable, errorTag: String?) {
        e.message

    }

    /**
     * The cast is unchecked, so a wrong T only fails later, when an element is used. The class loader
     * of c resolves the parcelled classes.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> readArrayList(c: Class<*>, parcel: Parcel, name: String?): java.util.ArrayList<T> {
        return parcel.readArrayList(c.classLoader) as java.util.ArrayList<T>
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> postEmptyList(data: MediatorLiveData<T>){
        // postValue delivers on the main thread later. Posts made before dispatch keep only the last
        // list.
        data.postValue(ArrayList<kotlin.Any>() as T)
    }

    @JvmStatic
    fun isMissionType(mission: Mission, type: String?): Boolean{
        // A null type matches only a null m_type.
        return mission.m_type == type
    }
}
