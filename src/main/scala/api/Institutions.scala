/*
 * Keys each institution by its own name, so adding a name twice leaves one row; every add answers
 * all names sorted.
 */
package api

import models.UUID
import play.api.libs.json._
import play.api.mvc._
import services.Tables.institutions

class Institutions extends ApiController {
  /** Adds the institution once; answers all of them, sorted. */
  def addinstitution(institution: String) = Action {
    if (institution.trim.isEmpty) bad("institution is required") else {
      institutions.put(UUID(institution), Json.obj("name" -> institution))
      Ok(Json.toJson(institutions.all.map(o => (o \ "name").as[String]).sorted))
    }
  }
}
