package app.testresult

import android.widget.HorizontalScrollView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.allaro.education.R
import com.google.android.material.chip.ChipGroup

/*
 * The result screens' views by their layout ids (fragment_test_result, fragment_topic_wise_analysis),
 * read from the binding's root while their typed binding classes are not in the build.
 */
val ViewDataBinding.chipGroup: ChipGroup get() = root.findViewById(R.id.chipGroup)
val ViewDataBinding.horizontalScroll: HorizontalScrollView get() = root.findViewById(R.id.horizontalScroll)
val ViewDataBinding.questionList: RecyclerView get() = root.findViewById(R.id.questionList)
val ViewDataBinding.answerList: RecyclerView get() = root.findViewById(R.id.answerList)
val ViewDataBinding.recyclerView: RecyclerView get() = root.findViewById(R.id.recyclerView)
val ViewDataBinding.toolbar: Toolbar get() = root.findViewById(R.id.toolbar)
