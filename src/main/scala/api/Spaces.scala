package api

import models.UUID

class Spaces extends ApiController {
  def addCollectionToSpace(spaceId: UUID, collectionId: UUID) = TODO
  def addDatasetToSpace(spaceId: UUID, datasetId: UUID) = TODO
  def createSpace() = TODO
  def follow(id: UUID, name: String) = TODO
  def get(id: UUID) = TODO
  def list(title: Option[String], date: Option[String], limit: Int) = TODO
  def listCanEdit(title: Option[String], date: Option[String], limit: Int) = TODO
  def removeCollection(spaceId: UUID, collectionId: UUID) = TODO
  def removeDataset(spaceId: UUID, datasetId: UUID) = TODO
  def removeSpace(id: UUID) = TODO
  def removeUser(id: UUID, removeUser: String) = TODO
  def unfollow(id: UUID, name: String) = TODO
  def updateSpace(id: UUID) = TODO
  def updateUsers(id: UUID) = TODO
}
