package api

import models.UUID

class CurationObjects extends ApiController {
  def createCurationObject() = TODO
  def deleteCurationFiles(id: UUID, curationFileId: UUID) = TODO
  def findMatchmakingRepositories(id: UUID) = TODO
  def getCurationFiles(id: UUID) = TODO
  def getCurationObjectOre(curationId: UUID) = TODO
  def retractCurationObject(id: UUID) = TODO
}
