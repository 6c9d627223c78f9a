/*
 * Builds reverse handler references for the api.Files controller, so that other code can point at
 * an action together with a description of its route. Each method pairs a call on the controller
 * with a HandlerDef holding this object, the controller name, the method name, the parameter
 * classes, the HTTP verb, a comment string and a path pattern. The controller comes from the
 * running application's global settings, or from DefaultGlobal when no application is running.
 * Every path pattern starts with the routes prefix, imported here as _prefix so that it cannot
 * clash with other names. The class keeps no state of its own, so its methods can be called in any
 * order.
 */
import Routes.{ prefix => _prefix }

import play.api.{ Play, DefaultGlobal }
import play.api.mvc.HandlerRef
import api.ref.HandlerDef

import models.UUID

package api.ref {

  // Handler references for the api.Files routes; each one resolves the controller instance when invoked.
  class ReverseFiles {

    /**
     * Only id appears in the path, where $id<[^/]+> matches one or more characters other than a
     * slash; extractor_id reaches the action without being a path segment. If _prefix were "/", an
     * id "abc" would give "/api/files/abc/updateMetadata".
     */
    def updateMetadata(id:UUID, extractor_id:String): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).updateMetadata(id, extractor_id), HandlerDef(this, "api.Files", "updateMetadata", Seq(classOf[UUID], classOf[String]),"POST", """""", _prefix + """api/files/$id<[^/]+>/updateMetadata""")
    )
  
    /**
     * The id sits after the fixed rdfUserMetadata segment, not before the action name; mappingNum
     * is passed to the action but is not part of the path.
     */
    def getRDFUserMetadata(id:UUID, mappingNum:String): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).getRDFUserMetadata(id, mappingNum), HandlerDef(this, "api.Files", "getRDFUserMetadata", Seq(classOf[UUID], classOf[String]),"GET", """""", _prefix + """api/files/rdfUserMetadata/$id<[^/]+>""")
    )
  
    /**
     * Takes one dynamic segment, so the parameter class list has exactly one entry, UUID, matching
     * the single argument.
     */
    def getPreviews(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).getPreviews(id), HandlerDef(this, "api.Files", "getPreviews", Seq(classOf[UUID]),"GET", """""", _prefix + """api/files/$id<[^/]+>/getPreviews""")
    )
  
    /**
     * Two dynamic segments are filled in the same order as the parameters: the file id first, then
     * the texture id after the fixed 3dTextures segment.
     */
    def attachTexture(three_d_file_id:UUID, texture_id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).attachTexture(three_d_file_id, texture_id), HandlerDef(this, "api.Files", "attachTexture", Seq(classOf[UUID], classOf[UUID]),"POST", """""", _prefix + """api/files/$three_d_file_id<[^/]+>/3dTextures/$texture_id<[^/]+>""")
    )
  
    def updateLicense(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).updateLicense(id), HandlerDef(this, "api.Files", "updateLicense", Seq(classOf[UUID]),"POST", """""", _prefix + """api/files/$id<[^/]+>/license""")
    )
  
    /**
     * The name argument is given to the action but does not appear in the path, so follow and
     * unfollow differ only in their last segment.
     */
    def follow(id:UUID, name:String): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).follow(id, name), HandlerDef(this, "api.Files", "follow", Seq(classOf[UUID], classOf[String]),"POST", """""", _prefix + """api/files/$id<[^/]+>/follow""")
    )
  
    /**
     * Takes no arguments, so the parameter class list is the empty Seq() and the pattern has no
     * dynamic segments.
     */
    def searchFilesUserMetadata(): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).searchFilesUserMetadata(), HandlerDef(this, "api.Files", "searchFilesUserMetadata", Seq(),"POST", """""", _prefix + """api/files/searchusermetadata""")
    )
  
    /**
     * Only id and flags are path segments; showPreviews and originalZipFile reach the action by
     * other means. The four classes listed follow the parameter order, not the order of the path
     * segments.
     */
    def uploadToDataset(id:UUID, showPreviews:String, originalZipFile:String, flags:String): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).uploadToDataset(id, showPreviews, originalZipFile, flags), HandlerDef(this, "api.Files", "uploadToDataset", Seq(classOf[UUID], classOf[String], classOf[String], classOf[String]),"POST", """""", _prefix + """api/uploadToDataset/withFlags/$id<[^/]+>/$flags<[^/]+>""")
    )
  
    def attachThumbnail(file_id:UUID, thumbnail_id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).attachThumbnail(file_id, thumbnail_id), HandlerDef(this, "api.Files", "attachThumbnail", Seq(classOf[UUID], classOf[UUID]),"POST", """""", _prefix + """api/files/$file_id<[^/]+>/thumbnails/$thumbnail_id<[^/]+>""")
    )
  
    /**
     * The path sits directly under api rather than api/files, and it takes no parameters.
     */
    def dumpFilesMetadata(): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).dumpFilesMetadata(), HandlerDef(this, "api.Files", "dumpFilesMetadata", Seq(),"POST", """""", _prefix + """api/dumpFilesMd""")
    )
  
    /**
     * Shares its path with addMetadataJsonLD, so only the verb tells them apart: GET here, POST
     * there.
     */
    def getMetadataJsonLD(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).getMetadataJsonLD(id), HandlerDef(this, "api.Files", "getMetadataJsonLD", Seq(classOf[UUID]),"GET", """""", _prefix + """api/files/$id<[^/]+>/metadata.jsonld""")
    )
  
    def unfollow(id:UUID, name:String): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).unfollow(id, name), HandlerDef(this, "api.Files", "unfollow", Seq(classOf[UUID], classOf[String]),"POST", """""", _prefix + """api/files/$id<[^/]+>/unfollow""")
    )
  
    /**
     * Shares the versus_metadata path with getVersusMetadataJSON; this one is the POST.
     */
    def addVersusMetadata(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).addVersusMetadata(id), HandlerDef(this, "api.Files", "addVersusMetadata", Seq(classOf[UUID]),"POST", """""", _prefix + """api/files/$id<[^/]+>/versus_metadata""")
    )
  
    /**
     * Both arguments are path segments, taken in parameter order after the fixed sendJob segment,
     * so a fileType with a slash in it cannot match.
     */
    def sendJob(fileId:UUID, fileType:String): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).sendJob(fileId, fileType), HandlerDef(this, "api.Files", "sendJob", Seq(classOf[UUID], classOf[String]),"POST", """""", _prefix + """api/files/sendJob/$fileId<[^/]+>/$fileType<[^/]+>""")
    )
  
    def reindex(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).reindex(id), HandlerDef(this, "api.Files", "reindex", Seq(classOf[UUID]),"POST", """""", _prefix + """api/files/$id<[^/]+>/reindex""")
    )
  
    def isBeingProcessed(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).isBeingProcessed(id), HandlerDef(this, "api.Files", "isBeingProcessed", Seq(classOf[UUID]),"GET", """""", _prefix + """api/files/$id<[^/]+>/isBeingProcessed""")
    )
  
    /**
     * Uses POST on a .../remove path rather than the DELETE verb.
     */
    def removeFile(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).removeFile(id), HandlerDef(this, "api.Files", "removeFile", Seq(classOf[UUID]),"POST", """""", _prefix + """api/files/$id<[^/]+>/remove""")
    )
  
    def getVersusMetadataJSON(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).getVersusMetadataJSON(id), HandlerDef(this, "api.Files", "getVersusMetadataJSON", Seq(classOf[UUID]),"GET", """""", _prefix + """api/files/$id<[^/]+>/versus_metadata""")
    )
  
    def removeTags(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).removeTags(id), HandlerDef(this, "api.Files", "removeTags", Seq(classOf[UUID]),"POST", """""", _prefix + """api/files/$id<[^/]+>/tags/remove""")
    )
  
    /**
     * The .../metadata path is also used by get, which answers GET; this action is the POST.
     */
    def addMetadata(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).addMetadata(id), HandlerDef(this, "api.Files", "addMetadata", Seq(classOf[UUID]),"POST", """""", _prefix + """api/files/$id<[^/]+>/metadata""")
    )
  
    /**
     * The comment argument carries a section banner rather than an empty string. It is text only
     * and has no part in the path pattern.
     */
    def attachPreview(id:UUID, p_id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).attachPreview(id, p_id), HandlerDef(this, "api.Files", "attachPreview", Seq(classOf[UUID], classOf[UUID]),"POST", """ ----------------------------------------------------------------------
 PREVIEWS ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/files/$id<[^/]+>/previews/$p_id<[^/]+>""")
    )
  
    def removeAllTags(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).removeAllTags(id), HandlerDef(this, "api.Files", "removeAllTags", Seq(classOf[UUID]),"POST", """""", _prefix + """api/files/$id<[^/]+>/tags/remove_all""")
    )
  
    /**
     * The pattern is two open segments under api/files, which gives it the same shape as fixed
     * paths such as download's .../blob. The comment string holds text that names a different
     * action; the handler is still getTexture.
     */
    def getTexture(three_d_file_id:UUID, filename:String): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).getTexture(three_d_file_id, filename), HandlerDef(this, "api.Files", "getTexture", Seq(classOf[UUID], classOf[String]),"GET", "GET\t\t   /api/files/:three_d_file_id/:filename\t\t\t                        @api.Files.getGeometry(three_d_file_id: UUID, filename)", _prefix + """api/files/$three_d_file_id<[^/]+>/$filename<[^/]+>""")
    )
  
    /**
     * The path order is not the parameter order: preview_id comes first in the path but is the
     * third parameter, while the class list keeps the parameter order UUID, String, UUID.
     */
    def downloadByDatasetAndFilename(dataset_id:UUID, filename:String, preview_id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).downloadByDatasetAndFilename(dataset_id, filename, preview_id), HandlerDef(this, "api.Files", "downloadByDatasetAndFilename", Seq(classOf[UUID], classOf[String], classOf[UUID]),"GET", """""", _prefix + """api/previews/$preview_id<[^/]+>/textures/dataset/$dataset_id<[^/]+>//$filename<[^/]+>""")
    )
  
    /**
     * Despite its short name, this points at the .../metadata path with GET, the read side of
     * addMetadata.
     */
    def get(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).get(id), HandlerDef(this, "api.Files", "get", Seq(classOf[UUID]),"GET", """""", _prefix + """api/files/$id<[^/]+>/metadata""")
    )
  
    def setNotesHTML(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).setNotesHTML(id), HandlerDef(this, "api.Files", "setNotesHTML", Seq(classOf[UUID]),"POST", """""", _prefix + """api/files/$id<[^/]+>/setNotesHTML""")
    )
  
    /**
     * Has the same two-id shape as attachThumbnail but sits under api/queries instead of
     * api/files.
     */
    def attachQueryThumbnail(file_id:UUID, thumbnail_id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).attachQueryThumbnail(file_id, thumbnail_id), HandlerDef(this, "api.Files", "attachQueryThumbnail", Seq(classOf[UUID], classOf[UUID]),"POST", """""", _prefix + """api/queries/$file_id<[^/]+>/thumbnails/$thumbnail_id<[^/]+>""")
    )
  
    def getRDFURLsForFile(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).getRDFURLsForFile(id), HandlerDef(this, "api.Files", "getRDFURLsForFile", Seq(classOf[UUID]),"GET", """""", _prefix + """api/files/getRDFURLsForFile/$id<[^/]+>""")
    )
  
    def addTags(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).addTags(id), HandlerDef(this, "api.Files", "addTags", Seq(classOf[UUID]),"POST", """""", _prefix + """api/files/$id<[^/]+>/tags""")
    )
  
    /**
     * Like searchFilesUserMetadata, this takes no arguments and is a POST, so the search input
     * cannot come from the path.
     */
    def searchFilesGeneralMetadata(): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).searchFilesGeneralMetadata(), HandlerDef(this, "api.Files", "searchFilesGeneralMetadata", Seq(),"POST", """""", _prefix + """api/files/searchmetadata""")
    )
  
    def addUserMetadata(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).addUserMetadata(id), HandlerDef(this, "api.Files", "addUserMetadata", Seq(classOf[UUID]),"POST", """""", _prefix + """api/files/$id<[^/]+>/usermetadata""")
    )
  
    def getTags(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).getTags(id), HandlerDef(this, "api.Files", "getTags", Seq(classOf[UUID]),"GET", """""", _prefix + """api/files/$id<[^/]+>/tags""")
    )
  
    /**
     * Uses the bare api/files path, the same as list, which is separated from it by verb. None of
     * the three string arguments is a path segment.
     */
    def upload(showPreviews:String, originalZipFile:String, flags:String): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).upload(showPreviews, originalZipFile, flags), HandlerDef(this, "api.Files", "upload", Seq(classOf[String], classOf[String], classOf[String]),"POST", """""", _prefix + """api/files""")
    )
  
    def comment(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).comment(id), HandlerDef(this, "api.Files", "comment", Seq(classOf[UUID]),"POST", """""", _prefix + """api/files/$id<[^/]+>/comment""")
    )
  
    def list(): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).list(), HandlerDef(this, "api.Files", "list", Seq(),"GET", """""", _prefix + """api/files""")
    )
  
    def filePreviewsList(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).filePreviewsList(id), HandlerDef(this, "api.Files", "filePreviewsList", Seq(classOf[UUID]),"GET", """""", _prefix + """api/files/$id<[^/]+>/listpreviews""")
    )
  
    /**
     * Another banner sits in the comment argument here. The path is the file id, a fixed
     * geometries segment, then the geometry id.
     */
    def attachGeometry(three_d_file_id:UUID, geometry_id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).attachGeometry(three_d_file_id, geometry_id), HandlerDef(this, "api.Files", "attachGeometry", Seq(classOf[UUID], classOf[UUID]),"POST", """ ----------------------------------------------------------------------
 FILES ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/files/$three_d_file_id<[^/]+>/geometries/$geometry_id<[^/]+>""")
    )
  
    def addMetadataJsonLD(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).addMetadataJsonLD(id), HandlerDef(this, "api.Files", "addMetadataJsonLD", Seq(classOf[UUID]),"POST", """""", _prefix + """api/files/$id<[^/]+>/metadata.jsonld""")
    )
  
    /**
     * The whole of idAndFlags must fit in one segment, since [^/]+ stops at a slash; a value such
     * as "a/b" would not match this route.
     */
    def uploadIntermediate(idAndFlags:String): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).uploadIntermediate(idAndFlags), HandlerDef(this, "api.Files", "uploadIntermediate", Seq(classOf[String]),"POST", """""", _prefix + """api/files/uploadIntermediate/$idAndFlags<[^/]+>""")
    )
  
    /**
     * A file's content is reached through the fixed blob segment, with GET.
     */
    def download(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).download(id), HandlerDef(this, "api.Files", "download", Seq(classOf[UUID]),"GET", """""", _prefix + """api/files/$id<[^/]+>/blob""")
    )
  
    def getXMLMetadataJSON(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).getXMLMetadataJSON(id), HandlerDef(this, "api.Files", "getXMLMetadataJSON", Seq(classOf[UUID]),"GET", """""", _prefix + """api/files/$id<[^/]+>/xmlmetadatajson""")
    )
  
    /**
     * A single id under api/queries; unlike download, no fixed segment follows it.
     */
    def downloadquery(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).downloadquery(id), HandlerDef(this, "api.Files", "downloadquery", Seq(classOf[UUID]),"GET", """""", _prefix + """api/queries/$id<[^/]+>""")
    )
  
    /**
     * Although it reads extracted_metadata, this is a GET and takes only the file id.
     */
    def extract(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).extract(id), HandlerDef(this, "api.Files", "extract", Seq(classOf[UUID]),"GET", """""", _prefix + """api/files/$id<[^/]+>/extracted_metadata""")
    )
  
    def getTechnicalMetadataJSON(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).getTechnicalMetadataJSON(id), HandlerDef(this, "api.Files", "getTechnicalMetadataJSON", Seq(classOf[UUID]),"GET", """""", _prefix + """api/files/$id<[^/]+>/technicalmetadatajson""")
    )
  
    /**
     * The user, technical and XML metadata getters follow one pattern: a GET on the id followed by
     * a fixed segment naming the kind of metadata.
     */
    def getUserMetadataJSON(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Files]).getUserMetadataJSON(id), HandlerDef(this, "api.Files", "getUserMetadataJSON", Seq(classOf[UUID]),"GET", """""", _prefix + """api/files/$id<[^/]+>/usermetadatajson""")
    )
  
  }

}
