package core.component.registry

import androidx.fragment.app.Fragment

/**
 * What an answer key's item_data gives the answer-key view: the options info (scope), the question
 * body (packageName), the explanation (name) and whether the texts are LaTeX (isEager).
 */
abstract class SolutionItem {
    abstract val scope: Fragment
    abstract val packageName: String
    abstract val name: String
    abstract val isEager: Boolean
}
