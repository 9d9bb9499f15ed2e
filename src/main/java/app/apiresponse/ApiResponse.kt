/*
 * A generic envelope that Gson fills from server replies: status, message and code strings, an
 * error code, the payload typed by T, and paging counters.
 */
package app.apiresponse

import com.google.gson.annotations.SerializedName

class ApiResponse<T> {
	@SerializedName("status")
	var status: String? = null

	@SerializedName("message")
	var message: String? = null

	/**
	 * This stays null when the reply has no "data" entry.
	 */
	@SerializedName("data")
	var data: T? = null

	@SerializedName("code")
	var code: String? = null

	/**
	 * The paging counts stay 0 when the reply omits them.
	 */
	@SerializedName("total_pages")
	var totalPages = 0

	@SerializedName("current_page")
	var currentPage = 0

	@SerializedName("errorCode")
	var errorCode: String? = null
}
