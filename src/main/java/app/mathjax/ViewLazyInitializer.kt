package app.mathjax

import com.allaro.education.R
import com.solralor.optiontype.mathjax.MathJaxView
import exams.ExamsFilterState

// Shared initializer: index selects which value is built from proj
internal class ViewLazyInitializer(val index: Int,val proj: Any) : () -> Any {
    override fun invoke(): Any {
        return when(index){
            0 -> (proj as MathJaxView).getResources().getInteger(R.integer.max_jax_view_initial_scale)
            else -> ExamsFilterState.Wrapper(proj as ExamsFilterState)
        }
    }
}
