/*
 * Reads a create-visitor reply with Gson.
 */
package th.co.fenlanor.myliving.app.resident.visitor.addvisitor

import com.google.gson.annotations.SerializedName

/**
 * The JSON key visitId fills visitorId.
 */
class CreateVisitorResponseModel(
        @field:SerializedName("visitId")
        val visitorId: String
)
