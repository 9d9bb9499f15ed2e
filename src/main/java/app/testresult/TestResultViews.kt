package app.testresult

import android.widget.HorizontalScrollView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.allaro.education.R
import com.google.android.material.chip.ChipGroup

/*
 * fragment_test_result's chip row and lists by their layout ids, read from the binding's root (TestResultBinding
 * holds the chips and the lists under other names: tagsGroup, viewListBnd, viewIncorrectBnd).
 */
val ViewDataBinding.chipGroup: ChipGroup get() = root.findViewById(R.id.chipGroup)
val ViewDataBinding.horizontalScroll: HorizontalScrollView get() = root.findViewById(R.id.horizontalScroll)
val ViewDataBinding.questionList: RecyclerView get() = root.findViewById(R.id.questionList)
val ViewDataBinding.answerList: RecyclerView get() = root.findViewById(R.id.answerList)
