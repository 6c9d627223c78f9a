package services

import models.UUID
import play.api.libs.json._

/** One kind of thing kept in the server's memory: rows by id, in the order they were put. */
class Table[T] {
  private val rows = scala.collection.mutable.LinkedHashMap[UUID, T]()
  def get(id: UUID): Option[T] = synchronized(rows.get(id))
  def put(id: UUID, row: T): T = synchronized { rows(id) = row; row }
  def remove(id: UUID): Option[T] = synchronized(rows.remove(id))
  def all: List[T] = synchronized(rows.values.toList)
  def update(id: UUID)(f: T => T): Option[T] = synchronized(rows.get(id).map(r => put(id, f(r))))
}

/** The tables, one per kind; a file's bytes and metadata are kept beside its record. */
object Tables {
  val sensors, institutions, files, datasets, collections, spaces, comments, thumbnails, curations = new Table[JsObject]
  val bytes = new Table[Array[Byte]]
  val technical, userMetadata, jsonLD, versus = new Table[JsValue]
}
