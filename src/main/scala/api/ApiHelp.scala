/*
 * Answers every CORS preflight with an empty 200 whose headers let any origin use the listed
 * methods and headers.
 */
package api

import play.api.mvc._

/** CORS preflight for every path. */
object ApiHelp extends ApiController {
  def options(path: String) = Action {
    Ok("").withHeaders("Access-Control-Allow-Origin" -> "*", "Access-Control-Allow-Methods" -> "GET, POST, PUT, DELETE, OPTIONS",
      "Access-Control-Allow-Headers" -> "Content-Type, Accept, Authorization, X-Requested-With")
  }
}
