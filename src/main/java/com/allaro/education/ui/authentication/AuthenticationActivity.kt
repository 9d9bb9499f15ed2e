/*
 * Hosts the sign-in navigation graph and picks its start screen from the launching intent.
 */
package com.allaro.education.ui.authentication

import androidx.navigation.fragment.NavHostFragment

import app.binding.FragmentContainerBinding as FragmentHostBindingBase

import app.base2.BaseActivity

import app.datamanager.DataManagerViewModel

import com.allaro.education.R

class AuthenticationActivity :
    BaseActivity<FragmentHostBindingBase, DataManagerViewModel>() {

    override val screenName: String = "AuthenticationActivity"
    override fun getLayoutResource(): Int = R.layout.activity_authentication

    override fun initObservers() = Unit

    override fun onFreshStart() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainerLayout) as NavHostFragment

        val navController = navHostFragment.navController
        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.nav_auth)
        // Only the presence of the isMultipleLogin extra matters, not its value; without it the
        // graph starts at sign-up.
        if (intent.hasExtra("isMultipleLogin"))
            graph.setStartDestination(R.id.multipleLoginFragment)
        else
            graph.setStartDestination(R.id.signUpFragment)
        // The intent's extras go in as the start destination's arguments.
        navController.setGraph(graph, intent.extras)
    }
    override fun handleApiLogout() {
        // Logouts triggered by the API are passed to the data manager's user logout path.
        viewModel.dataManager.logoutCallFromUser()
    }
}
