/*
 * Builds handler references for the collection API actions so that tests can call an action
 * directly and still know which route it belongs to. Each method takes the route's typed
 * parameters and calls the matching action on a controller instance. The instance comes from the
 * running application's global settings, or from Play's default global object when no application
 * is running. Each method pairs the returned action with a HandlerDef that records the controller
 * and method names, the parameter classes, the HTTP verb, the route's comment text and the path
 * pattern. The methods share no state and can be called in any order.
 */
import play.core.Router._
import api.ref.HandlerDef

import play.api.mvc._

import _root_.models.UUID

package api.ref {
  // Handler references for the api.Collections controller actions
  class ReverseCollections {
    

/**
 * The action is built eagerly here, when the reference is made. So the controller lookup runs even
 * if the reference is never invoked.
 */
def createCollection(): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).createCollection(), HandlerDef(this, "api.Collections", "createCollection", Seq(), "POST", """""", Routes.prefix + """api/collections""")
)
                      

/**
 * The Seq of classes must match the action's parameter order, UUID then Boolean. The Boolean is
 * recorded as the primitive boolean class. recursive is not in the path pattern, so it does not
 * come from the URL path.
 */
def reindex(coll_id:UUID, recursive:Boolean): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).reindex(coll_id, recursive), HandlerDef(this, "api.Collections", "reindex", Seq(classOf[UUID], classOf[Boolean]), "POST", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/reindex""")
)
                      

/**
 * name is absent from the pattern, so only id is a path segment. For example,
 * api/collections/abc/follow binds id to abc.
 */
def follow(id:UUID, name:String): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).follow(id, name), HandlerDef(this, "api.Collections", "follow", Seq(classOf[UUID], classOf[String]), "POST", """""", Routes.prefix + """api/collections/$id<[^/]+>/follow""")
)
                      

def unfollow(id:UUID, name:String): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).unfollow(id, name), HandlerDef(this, "api.Collections", "unfollow", Seq(classOf[UUID], classOf[String]), "POST", """""", Routes.prefix + """api/collections/$id<[^/]+>/unfollow""")
)
                      

/**
 * The update routes use PUT while their siblings use POST. The title and description routes differ
 * only in the last path segment.
 */
def updateCollectionName(coll_id:UUID): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).updateCollectionName(coll_id), HandlerDef(this, "api.Collections", "updateCollectionName", Seq(classOf[UUID]), "PUT", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/title""")
)
                      

def updateCollectionDescription(coll_id:UUID): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).updateCollectionDescription(coll_id), HandlerDef(this, "api.Collections", "updateCollectionDescription", Seq(classOf[UUID]), "PUT", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/description""")
)
                      

/**
 * All three arguments are path segments, and each <[^/]+> segment must be non-empty and contain no
 * slash. ignoreNotFound is therefore carried as text, for example the path segment true, and not
 * as a Boolean.
 */
def removeDataset(coll_id:UUID, ds_id:UUID, ignoreNotFound:String): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).removeDataset(coll_id, ds_id, ignoreNotFound), HandlerDef(this, "api.Collections", "removeDataset", Seq(classOf[UUID], classOf[UUID], classOf[String]), "POST", """ deprecrated use DELETE""", Routes.prefix + """api/collections/$coll_id<[^/]+>/datasetsRemove/$ds_id<[^/]+>/$ignoreNotFound<[^/]+>""")
)
                      

def attachPreview(c_id:UUID, p_id:UUID): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).attachPreview(c_id, p_id), HandlerDef(this, "api.Collections", "attachPreview", Seq(classOf[UUID], classOf[UUID]), "POST", """""", Routes.prefix + """api/collections/$c_id<[^/]+>/previews/$p_id<[^/]+>""")
)
                      

/**
 * The comment string given to HandlerDef is route metadata only. It does not change how the action
 * is called.
 */
def removeCollection(coll_id:UUID): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).removeCollection(coll_id), HandlerDef(this, "api.Collections", "removeCollection", Seq(classOf[UUID]), "POST", """ deprecrated use DELETE""", Routes.prefix + """api/collections/$coll_id<[^/]+>/remove""")
)
                      

/**
 * Because of erasure, classOf[Option[String]] is the same runtime class as any Option. The two
 * Option parameters are recorded only as Option.
 */
def listCanEdit(title:Option[String], date:Option[String], limit:Int): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).listCanEdit(title, date, limit), HandlerDef(this, "api.Collections", "listCanEdit", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int]), "GET", """""", Routes.prefix + """api/collections/canEdit""")
)
                      

/**
 * This single-segment pattern also matches canEdit, so which route wins for that path is decided
 * by route order elsewhere, not by this reference.
 */
def getCollection(coll_id:UUID): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).getCollection(coll_id), HandlerDef(this, "api.Collections", "getCollection", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>""")
)
                      

def attachDataset(coll_id:UUID, ds_id:UUID): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).attachDataset(coll_id, ds_id), HandlerDef(this, "api.Collections", "attachDataset", Seq(classOf[UUID], classOf[UUID]), "POST", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/datasets/$ds_id<[^/]+>""")
)
                      

/**
 * This shares its path with createCollection and differs only by the GET verb. The multi-line
 * comment string is kept exactly as given, dashes included.
 */
def list(title:Option[String], date:Option[String], limit:Int): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).list(title, date, limit), HandlerDef(this, "api.Collections", "list", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int]), "GET", """ ----------------------------------------------------------------------
 COLLECTIONS ENDPOINT
 ----------------------------------------------------------------------""", Routes.prefix + """api/collections""")
)
                      
    
  }
                          
}
