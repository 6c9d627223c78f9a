/*
 * Holds sensors as arbitrary JSON objects with ids from a counter that starts at one.
 */
package api

import models.UUID
import play.api.libs.json._
import play.api.mvc._
import services.Tables.sensors

/** Sensors: any JSON object, under string ids "1", "2", ... */
object Sensors extends ApiController {
  private val last = new java.util.concurrent.atomic.AtomicInteger
  def add() = JsonAction { (r, o) => val id = last.incrementAndGet.toString; sensors.put(UUID(id), o ++ Json.obj("id" -> id)); Ok(Json.obj("id" -> id)) }
  def list() = Action(Ok(JsArray(sensors.all)))
  def get(id: String) = Action(found(sensors, UUID(id))(Ok(_)))
  def delete(id: String) = Action(sensors.remove(UUID(id)).fold(notFound)(_ => success))
  def search() = Action { r =>
    // Every query parameter must match: the field's string value, or the JSON text of any other
    // value, must be among that parameter's values. With no parameters every sensor is kept.
    Ok(JsArray(sensors.all.filter(o => r.queryString.forall { case (k, vs) => (o \ k).asOpt[JsValue].exists(v => vs.contains(v.asOpt[String].getOrElse(v.toString))) })))
  }
}
