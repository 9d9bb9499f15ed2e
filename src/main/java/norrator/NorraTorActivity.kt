package norrator

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.allaro.education.R

/**
 * The response sheet's host: shows the response sheet screen (NorraTorMainFragment) for the test
 * in the intent's extras (test_id, delivery_id, category, testName, testTime).
 */
class NorraTorActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_response_sheet)
        if (savedInstanceState == null) {
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, RESPONSE_SHEET_SCREEN)
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

    companion object {
        const val RESPONSE_SHEET_SCREEN = "com.solralor.testengine.ui.response_sheet.NorraTorMainFragment"
    }
}
