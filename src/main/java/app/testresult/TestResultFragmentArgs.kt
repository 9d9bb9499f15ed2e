/*
 * Rebuilds the test result screen's seven arguments from a Bundle through fromBundle. Keys are
 * checked one at a time, and the first failing required key throws IllegalArgumentException.
 * testId, deliveryId, category, examCategory and testType must be present and non-null. testName
 * must be present but may be null. isResponseAvailable may be absent.
 */
package app.testresult

import android.os.Bundle
import androidx.navigation.NavArgs

data class TestResultFragmentArgs(
    val testId: String,
    val deliveryId: String,
    val category: String,
    val examCategory: String,
    val testName: String?,
    val testType: String,
    val isResponseAvailable: Boolean
): NavArgs {


    companion object ArgsFactory{
        /**
         * This lets Java callers write TestResultFragmentArgs.fromBundle without naming the
         * ArgsFactory companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): TestResultFragmentArgs{
            // The class loader is set before any key is read, because a Bundle may unparcel its
            // contents on first access.
            bundle.classLoader=TestResultFragmentArgs::class.java.classLoader
            val testId: String?
            if(bundle.containsKey("testId")){
                testId= bundle.getString("testId")
                if(testId==null){
                    throw IllegalArgumentException("Argument \"testId\" is marked as non-null but was passed a null value.")
                }
            }else{
                throw   IllegalArgumentException("Required argument \"testId\" is missing and does not have an android:defaultValue")
            }
            val deliveryId: String?
            if(bundle.containsKey("deliveryId")){
                deliveryId= bundle.getString("deliveryId")
                if(deliveryId==null){
                    throw java.lang.IllegalArgumentException("Argument \"deliveryId\" is marked as non-null but was passed a null value.")
                }
            }else{
                throw   IllegalArgumentException("Required argument \"deliveryId\" is missing and does not have an android:defaultValue")
            }
            val category: String?
            if(bundle.containsKey("category")){
                category= bundle.getString("category")
                if(category==null){
                    throw java.lang.IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
                }
            }else{
                throw   IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
            }
            val examCategory: String?
            if(bundle.containsKey("examCategory")){
                examCategory= bundle.getString("examCategory")
                if(examCategory==null){
                    throw java.lang.IllegalArgumentException("Argument \"examCategory\" is marked as non-null but was passed a null value.")
                }
            }else{
                throw   IllegalArgumentException("Required argument \"examCategory\" is missing and does not have an android:defaultValue")
            }
            // An absent key yields false, the default for this flag.
            val isResponseAvailable= if(bundle.containsKey("isResponseAvailable")){
              bundle.getBoolean("isResponseAvailable")
            }else{
                false
            }

            // There is no null check here, so a null testName is accepted and matches the nullable
            // property. The key itself must still exist, though, so callers must put it even when
            // the value is null.
            val testName: String?
            if(bundle.containsKey("testName")){
                testName= bundle.getString("testName")
            }else{
                throw   IllegalArgumentException("Required argument \"testName\" is missing and does not have an android:defaultValue")
            }

            // Checks run in order, so a bundle missing both testId and testType reports only
            // testId.
            val testType: String?
            if(bundle.containsKey("testType")){
                testType= bundle.getString("testType")
                if(testType==null){
                    throw java.lang.IllegalArgumentException("Argument \"testType\" is marked as non-null but was passed a null value.")
                }
            }else{
                throw   IllegalArgumentException("Required argument \"testType\" is missing and does not have an android:defaultValue")
            }
            // Values are passed by position in declaration order, which differs from the order
            // they were read in.
            return TestResultFragmentArgs(testId,deliveryId,category,examCategory,testName,testType,isResponseAvailable)
        }
    }
}
