/*
 * Holds the state of a multi-step student sign-up form and submits it. At construction it loads
 * registration metadata into metaDataState, and small flow wrappers turn that into dropdown option
 * lists. Each field lives in its own MutableStateFlow, and combined flags report whether each form
 * section is complete. When a password arrives through accept, the pincode is checked and
 * submitRegistration sends a request built from the trimmed fields. The result goes to
 * registrationResult, or an error toast is shown. The typed class name is matched against the raw
 * class objects to get the object id the request needs.
 */
package signup.additionaldetails

import androidx.lifecycle.viewModelScope
import app.base.utils.trySendCatching
import app.base2.BaseViewModel
import com.allaro.datamanager.DataManager
import com.allaro.datamanager.model.sign_up.PairOfNameObject
import com.allaro.datamanager.model.sign_up.RegisterNewUserRequest
import com.allaro.datamanager.model.sign_up.RegisterNewUserResponse
import com.allaro.datamanager.model.sign_up.RegistrationMetaData
import com.allaro.education.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import testengine.utils.launchInScope
import network.toErrorMessage
import network.unwrap

class AdditionalDetailsMainViewModel(val args: AdditionalDetailsMainFragmentArgs, override val dataManager: DataManager) : BaseViewModel(dataManager), StringCallback {

    /**
     * Seeded with null so the first receiver gets a value before any registration finishes;
     * CONFLATED keeps only the latest response.
     */
    val registrationResult = Channel<RegisterNewUserResponse?>(Channel.CONFLATED).apply {
        trySend(null)
    }
    /**
     * CONFLATED means an unread message is replaced by the next one.
     */
    val errorEvents = Channel<String>(Channel.CONFLATED)
    val successEvents = Channel<String>(Channel.CONFLATED)
    // (url, title) of a page for the school screen to open
    val openWebPageEvents = Channel<Pair<String, String>>(Channel.CONFLATED)
    /**
     * Single source for every option-list flow below; it stays null until the fetch completes, so
     * each derived list first emits null.
     */
    private val metaDataState = MutableStateFlow<RegistrationMetaData?>(null)
    val classListFlow: Flow<List<String>?> = ClassListFlow(metaDataState)
    /**
     * Started eagerly so that .value is current when MatchingClassFlow reads it; the first null
     * metadata replaces the emptyList start value with null.
     */
    private val rawClassList: StateFlow<List<PairOfNameObject>?> = ClassObjectsFlow(metaDataState).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val stateList: Flow<List<String>?> = StateListFlow(metaDataState)
    val schoolTypeList: Flow<List<String>?> = SchoolTypeFlow(metaDataState)
    val schoolAffiliationList: Flow<List<String>?> = SchoolAffiliationFlow(metaDataState)
    val aboutCnapsList: Flow<List<String>?> = AboutCnapsFlow(metaDataState)

    val firstNameState = MutableStateFlow<String>("")
    val lastNameState = MutableStateFlow<String>("")
    val pendingSelection = MutableStateFlow<Int?>(null)
    val middleName = MutableStateFlow("")
    val className = MutableStateFlow("")
    /**
     * Started eagerly so that submitRegistration reads the current match; stays null until
     * className equals some class name exactly.
     */
    private val selectedClass: StateFlow<PairOfNameObject?> = MatchingClassFlow(className).stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val addressState = MutableStateFlow("")
    val dateOfBirthCombine = MutableStateFlow("")

    val currentStep = MutableStateFlow(0)

    /**
     * Metadata loading starts as soon as the view model is built; nothing else in this class
     * reloads it.
     */
    init {
        launchInScope {
            fetchRegistrationMetaData()
        }
    }


    /**
     * The date must be exactly 10 characters after trimming, so "01/02/2010" passes and "1/2/2010"
     * fails; the class only needs to be non-blank, not matched to a class object.
     */
    val isPersonalDetailsFilled: StateFlow<Boolean> = combine(
        firstNameState, lastNameState, dateOfBirthCombine, className
    ) { firstName, lastName, dobState, selectedClass ->
        firstName.trim().isNotEmpty() && lastName.trim()
            .isNotEmpty() && dobState.trim().isNotEmpty() && dobState.trim().length == 10 && selectedClass.trim().isNotEmpty()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val schoolNameState = MutableStateFlow<String>("")
    val schoolTypeState = MutableStateFlow<String>("")
    val schoolAffiliationState = MutableStateFlow<String>("")
    val schoolAddressState = MutableStateFlow<String>("")
    val schoolStateState = MutableStateFlow<String>("")


    val addressLineState = MutableStateFlow<String>("")
    val pincodeState = MutableStateFlow<String>("")
    val cityState = MutableStateFlow<String>("")
    val districtState = MutableStateFlow<String>("")
    val stateState = MutableStateFlow<String>("")

    val termsAccepted = MutableStateFlow(false)


    /**
     * Every school field must be non-blank after trimming.
     */
    val isSchoolDetails1Filled: StateFlow<Boolean> = combine(
        schoolNameState,
        schoolTypeState,
        schoolAffiliationState,
        schoolAddressState,
        schoolStateState
    ) { schoolName, schoolType, affiliation, address, state ->
        schoolName.trim().isNotEmpty() && schoolType.trim().isNotEmpty() && affiliation.trim()
            .isNotEmpty() && address.trim().isNotEmpty() && state.trim().isNotEmpty()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * The pincode must be 6 characters after trimming, so " 560001 " passes and "56001" fails.
     */
    val isSchoolDetails2Filled: StateFlow<Boolean> = combine(
        addressLineState, pincodeState, cityState, districtState, stateState
    ) { addressLine, pincode, city, district, state ->
        addressLine.trim()
            .isNotEmpty() && pincode.trim()
            .isNotEmpty() && pincode.trim().length == 6 && city.trim()
            .isNotEmpty() && district.trim().isNotEmpty() && state.trim().isNotEmpty()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Assigning a new value pushes it to every derived option flow and, through rawClassList, to
     * class matching.
     */
    suspend fun fetchRegistrationMetaData() {
        metaDataState.value = dataManager.getRegistrationMetaData().unwrap()
    }

    /**
     * Every field is trimmed, and a null otp becomes an empty string; argument order must match
     * RegisterNewUserRequest's constructor positions.
     */
    suspend fun submitRegistration(password: String) {
        try {
            val registrationResponse = dataManager.registerNewStudent(
                RegisterNewUserRequest(
                    args.metaData.mobileNumber.trim(),
                    firstNameState.value.trim(),
                    lastNameState.value.trim(),
                    middleName.value.trim(),
                    className.value.trim(),
                    selectedClass.value?.objectId!!.trim(),
                    addressState.value.trim(),
                    dateOfBirthCombine.value.trim(),
                    schoolNameState.value.trim(),
                    schoolTypeState.value.trim(),
                    schoolAffiliationState.value.trim(),
                    stateState.value.trim(),
                    schoolAddressState.value.trim(),
                    schoolStateState.value.trim(),
                    addressLineState.value.trim(),
                    pincodeState.value.trim(),
                    cityState.value.trim(),
                    districtState.value.trim(),
                    password.trim(),
                    args.metaData.otp?.trim() ?: ""
                )
            ).unwrap()

            // On success the response goes to registrationResult, replacing any unread earlier
            // value.
            registrationResult.trySendCatching(registrationResponse)
        } catch (e: Exception) {
            // Any exception from building the request, the network call or unwrap ends up here as
            // a toast.
            showToastMessage(this, e.toErrorMessage())
        }
    }

    /**
     * Repeats the pincode rule from isSchoolDetails2Filled, so no request goes out with a bad
     * pincode even if that flag was not checked.
     */
    override fun accept(password: String) {
        // This checks the trimmed length. For example, "560001" passes, and so does any
        // other input that is 6 characters after trimming.
        if (pincodeState.value.trim().length != 6) {
            showToastMessage(this, dataManager.applicationContext.getString(R.string.pincode_error))
            return
        }
        launchInScope {
            submitRegistration(password)
        }
    }

    /**
     * Does nothing; metadata is fetched only once, from init.
     */
    override fun refresh() = Unit

    /**
     * Each wrapper below collects metaDataState and emits the names from one list, or null when
     * the metadata or that list is null.
     */
    private class ClassListFlow(val source: Flow<RegistrationMetaData?>) : Flow<List<String>?> {
        override suspend fun collect(
            collector: FlowCollector<List<String>?>
        ) = source.collect {
            collector.emit(it?.classList?.map { it.name })
        }
    }

    /**
     * Keeps whole class objects rather than names, so that object ids stay available for matching.
     */
    private class ClassObjectsFlow(val source: Flow<RegistrationMetaData?>) : Flow<List<PairOfNameObject>?> {
        override suspend fun collect(
            collector: FlowCollector<List<PairOfNameObject>?>
        ) = source.collect {
            collector.emit(it?.classList)
        }
    }

    /**
     * Same pattern for the state list.
     */
    private class StateListFlow(val source: Flow<RegistrationMetaData?>) : Flow<List<String>?> {
        override suspend fun collect(
            collector: FlowCollector<List<String>?>
        ) = source.collect {
            collector.emit(it?.stateList?.map { it.name })
        }
    }

    /**
     * Same pattern for school types.
     */
    private class SchoolTypeFlow(val source: Flow<RegistrationMetaData?>) : Flow<List<String>?> {
        override suspend fun collect(
            collector: FlowCollector<List<String>?>
        ) = source.collect {
            collector.emit(it?.schoolType?.map { it.name })
        }
    }

    /**
     * Same pattern for school affiliations.
     */
    private class SchoolAffiliationFlow(val source: Flow<RegistrationMetaData?>) :
        Flow<List<String>?> {
        override suspend fun collect(
            collector: FlowCollector<List<String>?>
        ) = source.collect {
            collector.emit(it?.schoolAffiliatedTo?.map { it.name })
        }
    }

    /**
     * Same pattern for the aboutCnaps list.
     */
    private class AboutCnapsFlow(val source: Flow<RegistrationMetaData?>) : Flow<List<String>?> {
        override suspend fun collect(
            collector: FlowCollector<List<String>?>
        ) = source.collect {
            collector.emit(it?.aboutCnaps?.map { it.name })
        }
    }

    // Looks up the class object whose name equals the selected class name.
    private inner class MatchingClassFlow(val source: Flow<String?>) : Flow<PairOfNameObject?> {
        /**
         * Inner class so that it can read rawClassList. The lookup runs only when className emits,
         * so a name entered before metadata arrives stays unmatched until the name changes again.
         */
        override suspend fun collect(
            collector: FlowCollector<PairOfNameObject?>
        ) = source.collect {
            // Matching is exact and case-sensitive, so "Class 5" does not match "class 5"; with
            // duplicate names the first one wins.
            collector.emit(rawClassList.value?.firstOrNull { classFilter -> it == classFilter.name })
        }
    }
}
