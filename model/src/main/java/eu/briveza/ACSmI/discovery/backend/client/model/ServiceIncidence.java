/*
 * Holds one incidence of a service (when it was created, its description and its id). Each field
 * has a getter, a setter and a fluent setter for chaining, and toString prints each field on its
 * own line inside a class-style block.
 */
package eu.briveza.ACSmI.discovery.backend.client.model;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

public class ServiceIncidence {

  @ApiModelProperty("")
  private Date createdDate = null;

  @ApiModelProperty("")
  private String description = null;

  @ApiModelProperty("")
  private Long id = null;

  public Date getCreatedDate() {
    return createdDate;
  }

  public void setCreatedDate(Date createdDate) {
    this.createdDate = createdDate;
  }

  /**
   * Fluent form of setCreatedDate: it sets the field and returns this same object, so calls chain
   * as in new ServiceIncidence().id(3L).description("outage").
   */
  public ServiceIncidence createdDate(Date createdDate) {
    this.createdDate = createdDate;
    return this;
  }
 
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public ServiceIncidence description(String description) {
    this.description = description;
    return this;
  }
 
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public ServiceIncidence id(Long id) {
    this.id = id;
    return this;
  }
 

  @Override
  public String toString()  {
    // Every field goes through toIndentedString. A value that prints over several lines keeps its
    // later lines inside this block, and a null field prints as the word null.
    StringBuilder sb = new StringBuilder();
    sb.append("class ServiceIncidence {\n");
    
    sb.append("    createdDate: ").append(toIndentedString(createdDate)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private static String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Example: a value printing as "a\nb" becomes "a\n    b". Nested at one more level, its lines
    // move out by another four spaces.
    return o.toString().replace("\n", "\n    ");
  }
}
