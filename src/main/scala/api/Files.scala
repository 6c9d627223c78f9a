package api

import models.UUID

class Files extends ApiController {
  def addMetadata(id: UUID) = TODO
  def addMetadataJsonLD(id: UUID) = TODO
  def addTags(id: UUID) = TODO
  def addUserMetadata(id: UUID) = TODO
  def addVersusMetadata(id: UUID) = TODO
  def attachGeometry(three_d_file_id: UUID, geometry_id: UUID) = TODO
  def attachPreview(id: UUID, p_id: UUID) = TODO
  def attachQueryThumbnail(file_id: UUID, thumbnail_id: UUID) = TODO
  def attachTexture(three_d_file_id: UUID, texture_id: UUID) = TODO
  def attachThumbnail(file_id: UUID, thumbnail_id: UUID) = TODO
  def comment(id: UUID) = TODO
  def download(id: UUID) = TODO
  def downloadByDatasetAndFilename(dataset_id: UUID, filename: String, preview_id: UUID) = TODO
  def downloadquery(id: UUID) = TODO
  def dumpFilesMetadata() = TODO
  def extract(id: UUID) = TODO
  def filePreviewsList(id: UUID) = TODO
  def follow(id: UUID, name: String) = TODO
  def get(id: UUID) = TODO
  def getMetadataJsonLD(id: UUID) = TODO
  def getPreviews(id: UUID) = TODO
  def getRDFURLsForFile(id: UUID) = TODO
  def getRDFUserMetadata(id: UUID, mappingNum: String) = TODO
  def getTags(id: UUID) = TODO
  def getTechnicalMetadataJSON(id: UUID) = TODO
  def getTexture(three_d_file_id: UUID, filename: String) = TODO
  def getUserMetadataJSON(id: UUID) = TODO
  def getVersusMetadataJSON(id: UUID) = TODO
  def getXMLMetadataJSON(id: UUID) = TODO
  def isBeingProcessed(id: UUID) = TODO
  def list() = TODO
  def reindex(id: UUID) = TODO
  def removeAllTags(id: UUID) = TODO
  def removeFile(id: UUID) = TODO
  def removeTags(id: UUID) = TODO
  def searchFilesGeneralMetadata() = TODO
  def searchFilesUserMetadata() = TODO
  def sendJob(fileId: UUID, fileType: String) = TODO
  def setNotesHTML(id: UUID) = TODO
  def unfollow(id: UUID, name: String) = TODO
  def updateLicense(id: UUID) = TODO
  def updateMetadata(id: UUID, extractor_id: String) = TODO
  def upload(showPreviews: String, originalZipFile: String, flags: String) = TODO
  def uploadIntermediate(idAndFlags: String) = TODO
  def uploadToDataset(id: UUID, showPreviews: String, originalZipFile: String, flags: String) = TODO
}
