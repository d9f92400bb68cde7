package app.norteza

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenveria.tsf.emnu.HouseType

/** The questionnaire page's house type, the questions fetched for it and their repository. */
class QuestionnaireViewModel : ViewModel() {
    var houseType: HouseType? = null
    val liveQAList = MutableLiveData<Any?>()
    val repository = NorteZaRepository(0)
}
