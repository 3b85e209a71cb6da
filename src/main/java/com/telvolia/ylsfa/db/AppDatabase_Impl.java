/*
 * Defines the app's Room database: fourteen tables, how they are created, checked, dropped and
 * emptied, and lazy access to fourteen DAO objects. createOpenHelper builds a RoomOpenHelper. Its
 * delegate supplies the table DDL, a per-table schema check and the create/open hooks, and it
 * becomes the callback of the SupportSQLiteOpenHelper made by the configured factory. The same
 * table list appears in createAllTables, dropAllTables, validateMigration, clearAllTables and
 * createInvalidationTracker, so adding or renaming a table means changing all five together. Each
 * DAO getter builds its implementation once with this database as its argument and returns that
 * same instance on later calls.
 */
package com.telvolia.ylsfa.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.telvolia.ylsfa.model.dao.DicDataItemDao;
import com.telvolia.ylsfa.model.dao.DicDataItemDao_Impl;
import com.telvolia.ylsfa.model.dao.ExpandeablePDTDetailDao;
import com.telvolia.ylsfa.model.dao.ExpandeablePDTDetailDao_Impl;
import com.telvolia.ylsfa.model.dao.InspectResult_UserTemplateDao;
import com.telvolia.ylsfa.model.dao.InspectResult_UserTemplateDao_Impl;
import com.telvolia.ylsfa.model.dao.OfficialCityDao;
import com.telvolia.ylsfa.model.dao.OfficialCityDao_Impl;
import com.telvolia.ylsfa.model.dao.OrganizeCityDao;
import com.telvolia.ylsfa.model.dao.OrganizeCityDao_Impl;
import com.telvolia.ylsfa.model.dao.OtherDao;
import com.telvolia.ylsfa.model.dao.OtherDao_Impl;
import com.telvolia.ylsfa.model.dao.PictureDao;
import com.telvolia.ylsfa.model.dao.PictureDao_Impl;
import com.telvolia.ylsfa.model.dao.Product2Dao;
import com.telvolia.ylsfa.model.dao.Product2Dao_Impl;
import com.telvolia.ylsfa.model.dao.ProductDao;
import com.telvolia.ylsfa.model.dao.ProductDao_Impl;
import com.telvolia.ylsfa.model.dao.RetailProductDao;
import com.telvolia.ylsfa.model.dao.RetailProductDao_Impl;
import com.telvolia.ylsfa.model.dao.RetailerSuggestsDao;
import com.telvolia.ylsfa.model.dao.RetailerSuggestsDao_Impl;
import com.telvolia.ylsfa.model.dao.SupplierProductDao;
import com.telvolia.ylsfa.model.dao.SupplierProductDao_Impl;
import com.telvolia.ylsfa.model.dao.VisitTemplateDao;
import com.telvolia.ylsfa.model.dao.VisitTemplateDao_Impl;
import com.telvolia.ylsfa.model.dao.VisitWorkItemDao;
import com.telvolia.ylsfa.model.dao.VisitWorkItemDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database object that owns the open helper and the invalidation tracker, and caches
 * every DAO. Each DAO implementation is constructed with `this`, and all getters lock on this same
 * instance.
 */
@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO, null until otherDao() first runs. It is volatile so that the getter's unlocked
   * null check sees a reference another thread assigned under the lock. Without it, the
   * double-checked pattern could read a stale null or a reference published too early.
   */
  private volatile OtherDao _otherDao;

  /**
   * Filled once by pictureDao() and never reset afterwards; the volatile rule described for
   * _otherDao applies the same way here.
   */
  private volatile PictureDao _pictureDao;

  /**
   * Filled once by productDao(); it stays non-null for the life of this database object once set.
   */
  private volatile ProductDao _productDao;

  /**
   * Filled once by product2Dao(); kept separate from _productDao, so each getter hands out its own
   * implementation object.
   */
  private volatile Product2Dao _product2Dao;

  /**
   * Filled once by dicDataItemDao() under the database lock.
   */
  private volatile DicDataItemDao _dicDataItemDao;

  /**
   * Filled once by retailerSuggestsDao() under the database lock.
   */
  private volatile RetailerSuggestsDao _retailerSuggestsDao;

  /**
   * Filled once by retailProductDao() under the database lock.
   */
  private volatile RetailProductDao _retailProductDao;

  /**
   * Filled once by officialCityDao() under the database lock.
   */
  private volatile OfficialCityDao _officialCityDao;

  /**
   * Filled once by organizeCityDao() under the database lock.
   */
  private volatile OrganizeCityDao _organizeCityDao;

  /**
   * Filled once by expandeablePDTDetailDao() under the database lock.
   */
  private volatile ExpandeablePDTDetailDao _expandeablePDTDetailDao;

  /**
   * Filled once by supplierProductDao() under the database lock.
   */
  private volatile SupplierProductDao _supplierProductDao;

  /**
   * Filled once by visitTemplateDao() under the database lock.
   */
  private volatile VisitTemplateDao _visitTemplateDao;

  /**
   * Filled once by visitWorkItemDao() under the database lock.
   */
  private volatile VisitWorkItemDao _visitWorkItemDao;

  /**
   * Filled once by inspectResult_userTemplateDao(). The field name drops the underscore that the
   * getter name keeps.
   */
  private volatile InspectResult_UserTemplateDao _inspectResultUserTemplateDao;

  /**
   * Room's base class calls this during initialisation with the builder's configuration. The
   * helper returned here is the one getOpenHelper() later yields, and clearAllTables writes
   * through it. No file is opened yet; opening happens on the first readable or writable database
   * request.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(9) sets the schema version to 9. The identity hash passed as the last constructor
    // argument must equal the one createAllTables writes into room_master_table, or RoomOpenHelper
    // refuses the file on open. Example: a file at version 8 first gets the configured 8-to-9
    // migrations and is then checked by validateMigration.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Picture has a single-column text key, Guid, which is NOT NULL. All other text columns
        // here may be null; the integer flags and ids may not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Picture` (`Guid` TEXT NOT NULL, `RelateType` INTEGER NOT NULL, `RelateID` INTEGER NOT NULL, `FillName` TEXT, `FilePath` TEXT, `IsUpload` INTEGER NOT NULL, `Remark` TEXT, `UpError` TEXT, `VisitGuid` TEXT, `ProcessCode` TEXT, PRIMARY KEY(`Guid`))");
        // Product is keyed only by ID. Every INTEGER and REAL column is NOT NULL and every TEXT
        // column is nullable, so inserting a row needs numbers for all numeric fields.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`ID` INTEGER NOT NULL, `FullName` TEXT, `ShortName` TEXT, `PinYinName` TEXT, `Code` TEXT, `BarCode` TEXT, `BoxBarCode` TEXT, `Brand` INTEGER NOT NULL, `BrandName` TEXT, `ClassifyName` TEXT, `Category` INTEGER NOT NULL, `CategoryName` TEXT, `Grade` INTEGER NOT NULL, `GradeName` TEXT, `TrafficPackagingName` TEXT, `PackagingName` TEXT, `ConvertFactor` INTEGER NOT NULL, `TDPCode` TEXT, `BuyPrice` REAL NOT NULL, `SalesPrice` REAL NOT NULL, `FactoryName` TEXT, `FactoryCode` TEXT, `Spec` TEXT, `Remark` TEXT, `ImageGUID` TEXT, `Atts` TEXT, `Expiry` INTEGER NOT NULL, `FreshScopes` TEXT, `OwnerType` INTEGER NOT NULL, `ElectricFlag` TEXT, `TraceFlag` TEXT, `SignIn` INTEGER NOT NULL, `CategorySortCode` TEXT, PRIMARY KEY(`ID`))");
        // The composite key (ID, DicTableName) lets the same ID appear once for each DicTableName.
        // Rows (5,'A') and (5,'B') can coexist, but a second (5,'A') violates the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DicDataItem` (`ID` INTEGER NOT NULL, `Name` TEXT, `Value` TEXT, `DicTableName` TEXT NOT NULL, `Remark` TEXT, PRIMARY KEY(`ID`, `DicTableName`))");
        // One row per ProductID; all five columns are NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RetailerSuggests` (`ProductID` INTEGER NOT NULL, `AdviceNumber` INTEGER NOT NULL, `PreDayInventory` INTEGER NOT NULL, `SafeDifference` INTEGER NOT NULL, `BigOrderRemain` INTEGER NOT NULL, PRIMARY KEY(`ProductID`))");
        // Both columns form the key. Product 7 can therefore hold one row for each distinct
        // IsMustSale text, and both values are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RetailProduct` (`Product` INTEGER NOT NULL, `IsMustSale` TEXT NOT NULL, PRIMARY KEY(`Product`, `IsMustSale`))");
        // OfficialCity and OrganizeCity share ID, Name, SuperID and Level. OrganizeCity adds
        // OwnerClient.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfficialCity` (`ID` INTEGER NOT NULL, `Name` TEXT, `SuperID` INTEGER NOT NULL, `Level` INTEGER NOT NULL, PRIMARY KEY(`ID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrganizeCity` (`ID` INTEGER NOT NULL, `Name` TEXT, `SuperID` INTEGER NOT NULL, `Level` INTEGER NOT NULL, `OwnerClient` INTEGER NOT NULL, PRIMARY KEY(`ID`))");
        // Only PDTID is keyed, so the table holds at most one detail row per PDTID, regardless of
        // DetailID or giftDetailID. The price and quantity columns are all NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ExpandeablePDTDetail` (`PDTID` INTEGER NOT NULL, `PDTName` TEXT, `DetailID` INTEGER NOT NULL, `giftDetailID` INTEGER NOT NULL, `Category` INTEGER NOT NULL, `CategoryName` TEXT, `CategorySortCode` TEXT, `ConvertFactor` INTEGER NOT NULL, `BarCode` TEXT, `BoxBarCode` TEXT, `Code` TEXT, `SalesPrice` REAL NOT NULL, `SalesPrice7` REAL NOT NULL, `SalesPrice1` REAL NOT NULL, `CostPrice` REAL NOT NULL, `MinPrice` REAL NOT NULL, `MaxPrice` REAL NOT NULL, `MinPrice7` REAL NOT NULL, `MaxPrice7` REAL NOT NULL, `MinPrice1` REAL NOT NULL, `MaxPrice1` REAL NOT NULL, `Quantity` INTEGER NOT NULL, `InQuantity` INTEGER NOT NULL, `ExpiringQuantity` INTEGER NOT NULL, `VInquantity` INTEGER NOT NULL, `VEInquantity` INTEGER NOT NULL, `SPQuantity` INTEGER NOT NULL, `SP2Quantity` INTEGER NOT NULL, `SP2GiftQuantity` INTEGER NOT NULL, `QUantityT` INTEGER NOT NULL, `SalesPromotion` INTEGER NOT NULL, `QUantityP` INTEGER NOT NULL, `TrafficPackagingName` TEXT, `PackagingName` TEXT, `lackQuantity` INTEGER NOT NULL, `SalesMode` INTEGER NOT NULL, `GiftQuantity` INTEGER NOT NULL, `isEmptyBack` INTEGER NOT NULL, `VerfiyQuantity` INTEGER NOT NULL, `AdviceNumber` INTEGER NOT NULL, `oldQuantity` INTEGER NOT NULL, `oldGiftQuantity` INTEGER NOT NULL, `codeLibs` TEXT, `PriceID7` INTEGER NOT NULL, `ElectricFlag` TEXT, `TraceFlag` TEXT, `OwnerType` INTEGER NOT NULL, `FitMode` INTEGER NOT NULL, `FitMode7` INTEGER NOT NULL, `FitMode1` INTEGER NOT NULL, `ImageGUID` TEXT, `LevelPricelist` TEXT, `LevelPricelist7` TEXT, `LevelPricelist1` TEXT, PRIMARY KEY(`PDTID`))");
        // Keyed by the (Client, Product) pair. A product can have one price per client, and a
        // repeated pair violates the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SupplierProduct` (`Client` INTEGER NOT NULL, `Product` INTEGER NOT NULL, `Price` REAL NOT NULL, `Remark` TEXT, PRIMARY KEY(`Client`, `Product`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InspectResult_UserTemplate` (`ID` INTEGER NOT NULL, `Name` TEXT, `InspectTemplate` INTEGER NOT NULL, `VisitProcess` INTEGER NOT NULL, `Remark` TEXT, `Items` TEXT, PRIMARY KEY(`ID`))");
        // InspectTemplate is created, checked, dropped, cleared and tracked like the others. Its
        // Items and Dim2KeyItems columns are nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InspectTemplate` (`ID` INTEGER NOT NULL, `Name` TEXT, `Classify` INTEGER NOT NULL, `Code` TEXT, `ClassifyName` TEXT, `EnabledFlag` TEXT, `Remark` TEXT, `Dim2KeyMode` INTEGER NOT NULL, `Dim2KeyItems` TEXT, `Items` TEXT, PRIMARY KEY(`ID`))");
        // The key is (VisitGUID, ProcessCode, WorkTime), in that order. WorkItemID is NOT NULL but
        // not part of the key, so two rows may share a WorkItemID as long as the three key columns
        // differ.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VisitWorkItem` (`WorkItemID` INTEGER NOT NULL, `ProcessCode` TEXT NOT NULL, `ProcessName` TEXT, `WorkTime` TEXT NOT NULL, `EndTime` TEXT, `InsertTime` TEXT, `JD` TEXT, `VisitGUID` TEXT NOT NULL, `DisplayChecks` TEXT, `EQs` TEXT, `InventoryCheck` TEXT, `Promotions` TEXT, `IssueLog` TEXT, `InspectResults` TEXT, `Atts` TEXT, `Remark` TEXT, PRIMARY KEY(`VisitGUID`, `ProcessCode`, `WorkTime`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VisitTemplate` (`ID` INTEGER NOT NULL, `IsMustRelateVehicel` INTEGER NOT NULL, `Code` TEXT, `Name` TEXT, `Remark` TEXT, `IsMustRelateRoute` INTEGER NOT NULL, `CanTempVisit` INTEGER NOT NULL, `IsMustSequenceCall` INTEGER NOT NULL, `CanRepetitionCall` INTEGER NOT NULL, `OwnerClient` INTEGER NOT NULL, `Classify` INTEGER NOT NULL, `Items` TEXT, PRIMARY KEY(`ID`))");
        // Product2 has the same 33 columns as Product plus a trailing nullable ShopReport. The two
        // tables are checked independently.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Product2` (`ID` INTEGER NOT NULL, `FullName` TEXT, `ShortName` TEXT, `PinYinName` TEXT, `Code` TEXT, `BarCode` TEXT, `BoxBarCode` TEXT, `Brand` INTEGER NOT NULL, `BrandName` TEXT, `ClassifyName` TEXT, `Category` INTEGER NOT NULL, `CategoryName` TEXT, `Grade` INTEGER NOT NULL, `GradeName` TEXT, `TrafficPackagingName` TEXT, `PackagingName` TEXT, `ConvertFactor` INTEGER NOT NULL, `TDPCode` TEXT, `BuyPrice` REAL NOT NULL, `SalesPrice` REAL NOT NULL, `FactoryName` TEXT, `FactoryCode` TEXT, `Spec` TEXT, `Remark` TEXT, `ImageGUID` TEXT, `Atts` TEXT, `Expiry` INTEGER NOT NULL, `FreshScopes` TEXT, `OwnerType` INTEGER NOT NULL, `ElectricFlag` TEXT, `TraceFlag` TEXT, `SignIn` INTEGER NOT NULL, `CategorySortCode` TEXT, `ShopReport` TEXT, PRIMARY KEY(`ID`))");
        // Room's bookkeeping table. It is not listed in dropAllTables, clearAllTables or the
        // invalidation tracker.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is the fixed slot for the identity hash. INSERT OR REPLACE overwrites that row
        // instead of adding a second one, so running createAllTables again after a drop still
        // leaves exactly one row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"7e38dcaf251580d43f2e8783d173fa55\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drop order does not matter because no table declares a foreign key.
        _db.execSQL("DROP TABLE IF EXISTS `Picture`");
        _db.execSQL("DROP TABLE IF EXISTS `Product`");
        _db.execSQL("DROP TABLE IF EXISTS `DicDataItem`");
        _db.execSQL("DROP TABLE IF EXISTS `RetailerSuggests`");
        _db.execSQL("DROP TABLE IF EXISTS `RetailProduct`");
        _db.execSQL("DROP TABLE IF EXISTS `OfficialCity`");
        _db.execSQL("DROP TABLE IF EXISTS `OrganizeCity`");
        _db.execSQL("DROP TABLE IF EXISTS `ExpandeablePDTDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `SupplierProduct`");
        _db.execSQL("DROP TABLE IF EXISTS `InspectResult_UserTemplate`");
        _db.execSQL("DROP TABLE IF EXISTS `InspectTemplate`");
        _db.execSQL("DROP TABLE IF EXISTS `VisitWorkItem`");
        _db.execSQL("DROP TABLE IF EXISTS `VisitTemplate`");
        _db.execSQL("DROP TABLE IF EXISTS `Product2`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks registered through the builder and is null when none were
        // added, hence the guard. The size is read once before the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be assigned before the tracker is initialised and before user callbacks
        // run. Code they reach may go through the database object and expects the connection to be
        // set.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection, so that later writes to the
        // fourteen tracked tables can be detected.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The initial capacity matches the column count, 10 here. Column arguments are name,
        // declared type, not-null flag and position in the primary key, where 0 means not in the
        // key. Guid is position 1 and the only key column.
        final HashMap<String, TableInfo.Column> _columnsPicture = new HashMap<String, TableInfo.Column>(10);
        _columnsPicture.put("Guid", new TableInfo.Column("Guid", "TEXT", true, 1));
        _columnsPicture.put("RelateType", new TableInfo.Column("RelateType", "INTEGER", true, 0));
        _columnsPicture.put("RelateID", new TableInfo.Column("RelateID", "INTEGER", true, 0));
        _columnsPicture.put("FillName", new TableInfo.Column("FillName", "TEXT", false, 0));
        _columnsPicture.put("FilePath", new TableInfo.Column("FilePath", "TEXT", false, 0));
        _columnsPicture.put("IsUpload", new TableInfo.Column("IsUpload", "INTEGER", true, 0));
        _columnsPicture.put("Remark", new TableInfo.Column("Remark", "TEXT", false, 0));
        _columnsPicture.put("UpError", new TableInfo.Column("UpError", "TEXT", false, 0));
        _columnsPicture.put("VisitGuid", new TableInfo.Column("VisitGuid", "TEXT", false, 0));
        _columnsPicture.put("ProcessCode", new TableInfo.Column("ProcessCode", "TEXT", false, 0));
        // Expected foreign keys and indices are both empty. A migration that adds an index to
        // Picture would therefore also make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPicture = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPicture = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPicture = new TableInfo("Picture", _columnsPicture, _foreignKeysPicture, _indicesPicture);
        // Reads the live schema of Picture from the opened file. A table missing from the file
        // yields no columns and so cannot equal the expected description.
        final TableInfo _existingPicture = TableInfo.read(_db, "Picture");
        // The message prints both the expected and the found description, so the differing column,
        // type, nullability or key position can be read from the log.
        if (! _infoPicture.equals(_existingPicture)) {
          throw new IllegalStateException("Migration didn't properly handle Picture(com.telvolia.ylsfa.model.entity.Picture).\n"
                  + " Expected:\n" + _infoPicture + "\n"
                  + " Found:\n" + _existingPicture);
        }
        // 33 columns, matching the CREATE statement. ID is key position 1 and the only key column.
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(33);
        _columnsProduct.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsProduct.put("FullName", new TableInfo.Column("FullName", "TEXT", false, 0));
        _columnsProduct.put("ShortName", new TableInfo.Column("ShortName", "TEXT", false, 0));
        _columnsProduct.put("PinYinName", new TableInfo.Column("PinYinName", "TEXT", false, 0));
        _columnsProduct.put("Code", new TableInfo.Column("Code", "TEXT", false, 0));
        _columnsProduct.put("BarCode", new TableInfo.Column("BarCode", "TEXT", false, 0));
        _columnsProduct.put("BoxBarCode", new TableInfo.Column("BoxBarCode", "TEXT", false, 0));
        _columnsProduct.put("Brand", new TableInfo.Column("Brand", "INTEGER", true, 0));
        _columnsProduct.put("BrandName", new TableInfo.Column("BrandName", "TEXT", false, 0));
        _columnsProduct.put("ClassifyName", new TableInfo.Column("ClassifyName", "TEXT", false, 0));
        _columnsProduct.put("Category", new TableInfo.Column("Category", "INTEGER", true, 0));
        _columnsProduct.put("CategoryName", new TableInfo.Column("CategoryName", "TEXT", false, 0));
        _columnsProduct.put("Grade", new TableInfo.Column("Grade", "INTEGER", true, 0));
        _columnsProduct.put("GradeName", new TableInfo.Column("GradeName", "TEXT", false, 0));
        _columnsProduct.put("TrafficPackagingName", new TableInfo.Column("TrafficPackagingName", "TEXT", false, 0));
        _columnsProduct.put("PackagingName", new TableInfo.Column("PackagingName", "TEXT", false, 0));
        _columnsProduct.put("ConvertFactor", new TableInfo.Column("ConvertFactor", "INTEGER", true, 0));
        _columnsProduct.put("TDPCode", new TableInfo.Column("TDPCode", "TEXT", false, 0));
        // BuyPrice and SalesPrice must be REAL and NOT NULL in the file. A migration that added
        // them as nullable or as INTEGER would fail this check.
        _columnsProduct.put("BuyPrice", new TableInfo.Column("BuyPrice", "REAL", true, 0));
        _columnsProduct.put("SalesPrice", new TableInfo.Column("SalesPrice", "REAL", true, 0));
        _columnsProduct.put("FactoryName", new TableInfo.Column("FactoryName", "TEXT", false, 0));
        _columnsProduct.put("FactoryCode", new TableInfo.Column("FactoryCode", "TEXT", false, 0));
        _columnsProduct.put("Spec", new TableInfo.Column("Spec", "TEXT", false, 0));
        _columnsProduct.put("Remark", new TableInfo.Column("Remark", "TEXT", false, 0));
        _columnsProduct.put("ImageGUID", new TableInfo.Column("ImageGUID", "TEXT", false, 0));
        _columnsProduct.put("Atts", new TableInfo.Column("Atts", "TEXT", false, 0));
        _columnsProduct.put("Expiry", new TableInfo.Column("Expiry", "INTEGER", true, 0));
        _columnsProduct.put("FreshScopes", new TableInfo.Column("FreshScopes", "TEXT", false, 0));
        _columnsProduct.put("OwnerType", new TableInfo.Column("OwnerType", "INTEGER", true, 0));
        _columnsProduct.put("ElectricFlag", new TableInfo.Column("ElectricFlag", "TEXT", false, 0));
        _columnsProduct.put("TraceFlag", new TableInfo.Column("TraceFlag", "TEXT", false, 0));
        _columnsProduct.put("SignIn", new TableInfo.Column("SignIn", "INTEGER", true, 0));
        _columnsProduct.put("CategorySortCode", new TableInfo.Column("CategorySortCode", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProduct = new TableInfo("Product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(_db, "Product");
        if (! _infoProduct.equals(_existingProduct)) {
          throw new IllegalStateException("Migration didn't properly handle Product(com.telvolia.ylsfa.model.entity.Product).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        // Five columns, two of them in the key.
        final HashMap<String, TableInfo.Column> _columnsDicDataItem = new HashMap<String, TableInfo.Column>(5);
        _columnsDicDataItem.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsDicDataItem.put("Name", new TableInfo.Column("Name", "TEXT", false, 0));
        _columnsDicDataItem.put("Value", new TableInfo.Column("Value", "TEXT", false, 0));
        // DicTableName is position 2 after ID at position 1, matching PRIMARY KEY(`ID`,
        // `DicTableName`). Swapping the two positions would fail the check even though the column
        // set is unchanged.
        _columnsDicDataItem.put("DicTableName", new TableInfo.Column("DicTableName", "TEXT", true, 2));
        _columnsDicDataItem.put("Remark", new TableInfo.Column("Remark", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDicDataItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDicDataItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDicDataItem = new TableInfo("DicDataItem", _columnsDicDataItem, _foreignKeysDicDataItem, _indicesDicDataItem);
        final TableInfo _existingDicDataItem = TableInfo.read(_db, "DicDataItem");
        if (! _infoDicDataItem.equals(_existingDicDataItem)) {
          throw new IllegalStateException("Migration didn't properly handle DicDataItem(com.telvolia.ylsfa.model.entity.DicDataItem).\n"
                  + " Expected:\n" + _infoDicDataItem + "\n"
                  + " Found:\n" + _existingDicDataItem);
        }
        // Five NOT NULL integers; ProductID alone is the key.
        final HashMap<String, TableInfo.Column> _columnsRetailerSuggests = new HashMap<String, TableInfo.Column>(5);
        _columnsRetailerSuggests.put("ProductID", new TableInfo.Column("ProductID", "INTEGER", true, 1));
        _columnsRetailerSuggests.put("AdviceNumber", new TableInfo.Column("AdviceNumber", "INTEGER", true, 0));
        _columnsRetailerSuggests.put("PreDayInventory", new TableInfo.Column("PreDayInventory", "INTEGER", true, 0));
        _columnsRetailerSuggests.put("SafeDifference", new TableInfo.Column("SafeDifference", "INTEGER", true, 0));
        _columnsRetailerSuggests.put("BigOrderRemain", new TableInfo.Column("BigOrderRemain", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRetailerSuggests = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRetailerSuggests = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRetailerSuggests = new TableInfo("RetailerSuggests", _columnsRetailerSuggests, _foreignKeysRetailerSuggests, _indicesRetailerSuggests);
        final TableInfo _existingRetailerSuggests = TableInfo.read(_db, "RetailerSuggests");
        if (! _infoRetailerSuggests.equals(_existingRetailerSuggests)) {
          throw new IllegalStateException("Migration didn't properly handle RetailerSuggests(com.telvolia.ylsfa.model.entity.RetailerSuggests).\n"
                  + " Expected:\n" + _infoRetailerSuggests + "\n"
                  + " Found:\n" + _existingRetailerSuggests);
        }
        // Both columns are NOT NULL and in the key: Product at position 1, IsMustSale at position
        // 2.
        final HashMap<String, TableInfo.Column> _columnsRetailProduct = new HashMap<String, TableInfo.Column>(2);
        _columnsRetailProduct.put("Product", new TableInfo.Column("Product", "INTEGER", true, 1));
        _columnsRetailProduct.put("IsMustSale", new TableInfo.Column("IsMustSale", "TEXT", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRetailProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRetailProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRetailProduct = new TableInfo("RetailProduct", _columnsRetailProduct, _foreignKeysRetailProduct, _indicesRetailProduct);
        final TableInfo _existingRetailProduct = TableInfo.read(_db, "RetailProduct");
        if (! _infoRetailProduct.equals(_existingRetailProduct)) {
          throw new IllegalStateException("Migration didn't properly handle RetailProduct(com.telvolia.ylsfa.model.entity.RetailProduct).\n"
                  + " Expected:\n" + _infoRetailProduct + "\n"
                  + " Found:\n" + _existingRetailProduct);
        }
        // Four columns; ID is the sole key and Name the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsOfficialCity = new HashMap<String, TableInfo.Column>(4);
        _columnsOfficialCity.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsOfficialCity.put("Name", new TableInfo.Column("Name", "TEXT", false, 0));
        _columnsOfficialCity.put("SuperID", new TableInfo.Column("SuperID", "INTEGER", true, 0));
        _columnsOfficialCity.put("Level", new TableInfo.Column("Level", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfficialCity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfficialCity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfficialCity = new TableInfo("OfficialCity", _columnsOfficialCity, _foreignKeysOfficialCity, _indicesOfficialCity);
        final TableInfo _existingOfficialCity = TableInfo.read(_db, "OfficialCity");
        if (! _infoOfficialCity.equals(_existingOfficialCity)) {
          throw new IllegalStateException("Migration didn't properly handle OfficialCity(com.telvolia.ylsfa.model.entity.OfficialCity).\n"
                  + " Expected:\n" + _infoOfficialCity + "\n"
                  + " Found:\n" + _existingOfficialCity);
        }
        // Same shape as OfficialCity plus the NOT NULL OwnerClient. A file whose OrganizeCity
        // lacks that column fails here.
        final HashMap<String, TableInfo.Column> _columnsOrganizeCity = new HashMap<String, TableInfo.Column>(5);
        _columnsOrganizeCity.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsOrganizeCity.put("Name", new TableInfo.Column("Name", "TEXT", false, 0));
        _columnsOrganizeCity.put("SuperID", new TableInfo.Column("SuperID", "INTEGER", true, 0));
        _columnsOrganizeCity.put("Level", new TableInfo.Column("Level", "INTEGER", true, 0));
        _columnsOrganizeCity.put("OwnerClient", new TableInfo.Column("OwnerClient", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganizeCity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrganizeCity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrganizeCity = new TableInfo("OrganizeCity", _columnsOrganizeCity, _foreignKeysOrganizeCity, _indicesOrganizeCity);
        final TableInfo _existingOrganizeCity = TableInfo.read(_db, "OrganizeCity");
        if (! _infoOrganizeCity.equals(_existingOrganizeCity)) {
          throw new IllegalStateException("Migration didn't properly handle OrganizeCity(com.telvolia.ylsfa.model.entity.OrganizeCity).\n"
                  + " Expected:\n" + _infoOrganizeCity + "\n"
                  + " Found:\n" + _existingOrganizeCity);
        }
        // 54 columns, the largest table. Only PDTID carries a key position (1); every quantity,
        // price, mode and id column is checked as NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsExpandeablePDTDetail = new HashMap<String, TableInfo.Column>(54);
        _columnsExpandeablePDTDetail.put("PDTID", new TableInfo.Column("PDTID", "INTEGER", true, 1));
        _columnsExpandeablePDTDetail.put("PDTName", new TableInfo.Column("PDTName", "TEXT", false, 0));
        _columnsExpandeablePDTDetail.put("DetailID", new TableInfo.Column("DetailID", "INTEGER", true, 0));
        _columnsExpandeablePDTDetail.put("giftDetailID", new TableInfo.Column("giftDetailID", "INTEGER", true, 0));
        _columnsExpandeablePDTDetail.put("Category", new TableInfo.Column("Category", "INTEGER", true, 0));
        _columnsExpandeablePDTDetail.put("CategoryName", new TableInfo.Column("CategoryName", "TEXT", false, 0));
        _columnsExpandeablePDTDetail.put("CategorySortCode", new TableInfo.Column("CategorySortCode", "TEXT", false, 0));
        _columnsExpandeablePDTDetail.put("ConvertFactor", new TableInfo.Column("ConvertFactor", "INTEGER", true, 0));
        _columnsExpandeablePDTDetail.put("BarCode", new TableInfo.Column("BarCode", "TEXT", false, 0));
        _columnsExpandeablePDTDetail.put("BoxBarCode", new TableInfo.Column("BoxBarCode", "TEXT", false, 0));
        _columnsExpandeablePDTDetail.put("Code", new TableInfo.Column("Code", "TEXT", false, 0));
        _columnsExpandeablePDTDetail.put("SalesPrice", new TableInfo.Column("SalesPrice", "REAL", true, 0));
        // The suffixed variants (7 and 1) of SalesPrice, MinPrice, MaxPrice, FitMode and
        // LevelPricelist are separate columns. Each must exist with exactly the type and
        // nullability given here.
        _columnsExpandeablePDTDetail.put("SalesPrice7", new TableInfo.Column("SalesPrice7", "REAL", true, 0));
        _columnsExpandeablePDTDetail.put("SalesPrice1", new TableInfo.Column("SalesPrice1", "REAL", true, 0));
        _columnsExpandeablePDTDetail.put("CostPrice", new TableInfo.Column("CostPrice", "REAL", true, 0));
        _columnsExpandeablePDTDetail.put("MinPrice", new TableInfo.Column("MinPrice", "REAL", true, 0));
        _columnsExpandeablePDTDetail.put("MaxPrice", new TableInfo.Column("MaxPrice", "REAL", true, 0));
        _columnsExpandeablePDTDetail.put("MinPrice7", new TableInfo.Column("MinPrice7", "REAL", true, 0));
        _columnsExpandeablePDTDetail.put("MaxPrice7", new TableInfo.Column("MaxPrice7", "REAL", true, 0));
        _columnsExpandeablePDTDetail.put("MinPrice1", new TableInfo.Column("MinPrice1", "REAL", true, 0));
        _columnsExpandeablePDTDetail.put("MaxPrice1", new TableInfo.Column("MaxPrice1", "REAL", true, 0));
        _columnsExpandeablePDTDetail.put("Quantity", new TableInfo.Column("Quantity", "INTEGER", true, 0));
        _columnsExpandeablePDTDetail.put("InQuantity", new TableInfo.Column("InQuantity", "INTEGER", true, 0));
        _columnsExpandeablePDTDetail.put("ExpiringQuantity", new TableInfo.Column("ExpiringQuantity", "INTEGER", true, 0));
        _columnsExpandeablePDTDetail.put("VInquantity", new TableInfo.Column("VInquantity", "INTEGER", true, 0));
        _columnsExpandeablePDTDetail.put("VEInquantity", new TableInfo.Column("VEInquantity", "INTEGER", true, 0));
        _columnsExpandeablePDTDetail.put("SPQuantity", new TableInfo.Column("SPQuantity", "INTEGER", true, 0));
        _columnsExpandeablePDTDetail.put("SP2Quantity", new TableInfo.Column("SP2Quantity", "INTEGER", true, 0));
        _columnsExpandeablePDTDetail.put("SP2GiftQuantity", new TableInfo.Column("SP2GiftQuantity", "INTEGER", true, 0));
        _columnsExpandeablePDTDetail.put("QUantityT", new TableInfo.Column("QUantityT", "INTEGER", true, 0));
        _columnsExpandeablePDTDetail.put("SalesPromotion", new TableInfo.Column("SalesPromotion", "INTEGER", true, 0));
        _columnsExpandeablePDTDetail.put("QUantityP", new TableInfo.Column("QUantityP", "INTEGER", true, 0));
        _columnsExpandeablePDTDetail.put("TrafficPackagingName", new TableInfo.Column("TrafficPackagingName", "TEXT", false, 0));
        _columnsExpandeablePDTDetail.put("PackagingName", new TableInfo.Column("PackagingName", "TEXT", false, 0));
        _columnsExpandeablePDTDetail.put("lackQuantity", new TableInfo.Column("lackQuantity", "INTEGER", true, 0));
        _columnsExpandeablePDTDetail.put("SalesMode", new TableInfo.Column("SalesMode", "INTEGER", true, 0));
        _columnsExpandeablePDTDetail.put("GiftQuantity", new TableInfo.Column("GiftQuantity", "INTEGER", true, 0));
        _columnsExpandeablePDTDetail.put("isEmptyBack", new TableInfo.Column("isEmptyBack", "INTEGER", true, 0));
        _columnsExpandeablePDTDetail.put("VerfiyQuantity", new TableInfo.Column("VerfiyQuantity", "INTEGER", true, 0));
        _columnsExpandeablePDTDetail.put("AdviceNumber", new TableInfo.Column("AdviceNumber", "INTEGER", true, 0));
        _columnsExpandeablePDTDetail.put("oldQuantity", new TableInfo.Column("oldQuantity", "INTEGER", true, 0));
        _columnsExpandeablePDTDetail.put("oldGiftQuantity", new TableInfo.Column("oldGiftQuantity", "INTEGER", true, 0));
        _columnsExpandeablePDTDetail.put("codeLibs", new TableInfo.Column("codeLibs", "TEXT", false, 0));
        _columnsExpandeablePDTDetail.put("PriceID7", new TableInfo.Column("PriceID7", "INTEGER", true, 0));
        _columnsExpandeablePDTDetail.put("ElectricFlag", new TableInfo.Column("ElectricFlag", "TEXT", false, 0));
        _columnsExpandeablePDTDetail.put("TraceFlag", new TableInfo.Column("TraceFlag", "TEXT", false, 0));
        _columnsExpandeablePDTDetail.put("OwnerType", new TableInfo.Column("OwnerType", "INTEGER", true, 0));
        _columnsExpandeablePDTDetail.put("FitMode", new TableInfo.Column("FitMode", "INTEGER", true, 0));
        _columnsExpandeablePDTDetail.put("FitMode7", new TableInfo.Column("FitMode7", "INTEGER", true, 0));
        _columnsExpandeablePDTDetail.put("FitMode1", new TableInfo.Column("FitMode1", "INTEGER", true, 0));
        _columnsExpandeablePDTDetail.put("ImageGUID", new TableInfo.Column("ImageGUID", "TEXT", false, 0));
        _columnsExpandeablePDTDetail.put("LevelPricelist", new TableInfo.Column("LevelPricelist", "TEXT", false, 0));
        _columnsExpandeablePDTDetail.put("LevelPricelist7", new TableInfo.Column("LevelPricelist7", "TEXT", false, 0));
        _columnsExpandeablePDTDetail.put("LevelPricelist1", new TableInfo.Column("LevelPricelist1", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExpandeablePDTDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExpandeablePDTDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExpandeablePDTDetail = new TableInfo("ExpandeablePDTDetail", _columnsExpandeablePDTDetail, _foreignKeysExpandeablePDTDetail, _indicesExpandeablePDTDetail);
        final TableInfo _existingExpandeablePDTDetail = TableInfo.read(_db, "ExpandeablePDTDetail");
        if (! _infoExpandeablePDTDetail.equals(_existingExpandeablePDTDetail)) {
          throw new IllegalStateException("Migration didn't properly handle ExpandeablePDTDetail(com.telvolia.ylsfa.model.entity.ExpandeablePDTDetail).\n"
                  + " Expected:\n" + _infoExpandeablePDTDetail + "\n"
                  + " Found:\n" + _existingExpandeablePDTDetail);
        }
        // Four columns. Client at position 1 and Product at position 2 form the key, matching
        // PRIMARY KEY(`Client`, `Product`).
        final HashMap<String, TableInfo.Column> _columnsSupplierProduct = new HashMap<String, TableInfo.Column>(4);
        _columnsSupplierProduct.put("Client", new TableInfo.Column("Client", "INTEGER", true, 1));
        _columnsSupplierProduct.put("Product", new TableInfo.Column("Product", "INTEGER", true, 2));
        _columnsSupplierProduct.put("Price", new TableInfo.Column("Price", "REAL", true, 0));
        _columnsSupplierProduct.put("Remark", new TableInfo.Column("Remark", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSupplierProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSupplierProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSupplierProduct = new TableInfo("SupplierProduct", _columnsSupplierProduct, _foreignKeysSupplierProduct, _indicesSupplierProduct);
        final TableInfo _existingSupplierProduct = TableInfo.read(_db, "SupplierProduct");
        if (! _infoSupplierProduct.equals(_existingSupplierProduct)) {
          throw new IllegalStateException("Migration didn't properly handle SupplierProduct(com.telvolia.ylsfa.model.entity.SupplierProduct).\n"
                  + " Expected:\n" + _infoSupplierProduct + "\n"
                  + " Found:\n" + _existingSupplierProduct);
        }
        // Six columns keyed by ID. Items is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsInspectResultUserTemplate = new HashMap<String, TableInfo.Column>(6);
        _columnsInspectResultUserTemplate.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsInspectResultUserTemplate.put("Name", new TableInfo.Column("Name", "TEXT", false, 0));
        _columnsInspectResultUserTemplate.put("InspectTemplate", new TableInfo.Column("InspectTemplate", "INTEGER", true, 0));
        _columnsInspectResultUserTemplate.put("VisitProcess", new TableInfo.Column("VisitProcess", "INTEGER", true, 0));
        _columnsInspectResultUserTemplate.put("Remark", new TableInfo.Column("Remark", "TEXT", false, 0));
        _columnsInspectResultUserTemplate.put("Items", new TableInfo.Column("Items", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInspectResultUserTemplate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInspectResultUserTemplate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInspectResultUserTemplate = new TableInfo("InspectResult_UserTemplate", _columnsInspectResultUserTemplate, _foreignKeysInspectResultUserTemplate, _indicesInspectResultUserTemplate);
        final TableInfo _existingInspectResultUserTemplate = TableInfo.read(_db, "InspectResult_UserTemplate");
        if (! _infoInspectResultUserTemplate.equals(_existingInspectResultUserTemplate)) {
          throw new IllegalStateException("Migration didn't properly handle InspectResult_UserTemplate(com.telvolia.ylsfa.model.entity.InspectResult_UserTemplate).\n"
                  + " Expected:\n" + _infoInspectResultUserTemplate + "\n"
                  + " Found:\n" + _existingInspectResultUserTemplate);
        }
        // Ten columns keyed by ID. Classify and Dim2KeyMode are the NOT NULL integers besides the
        // key.
        final HashMap<String, TableInfo.Column> _columnsInspectTemplate = new HashMap<String, TableInfo.Column>(10);
        _columnsInspectTemplate.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsInspectTemplate.put("Name", new TableInfo.Column("Name", "TEXT", false, 0));
        _columnsInspectTemplate.put("Classify", new TableInfo.Column("Classify", "INTEGER", true, 0));
        _columnsInspectTemplate.put("Code", new TableInfo.Column("Code", "TEXT", false, 0));
        _columnsInspectTemplate.put("ClassifyName", new TableInfo.Column("ClassifyName", "TEXT", false, 0));
        _columnsInspectTemplate.put("EnabledFlag", new TableInfo.Column("EnabledFlag", "TEXT", false, 0));
        _columnsInspectTemplate.put("Remark", new TableInfo.Column("Remark", "TEXT", false, 0));
        _columnsInspectTemplate.put("Dim2KeyMode", new TableInfo.Column("Dim2KeyMode", "INTEGER", true, 0));
        _columnsInspectTemplate.put("Dim2KeyItems", new TableInfo.Column("Dim2KeyItems", "TEXT", false, 0));
        _columnsInspectTemplate.put("Items", new TableInfo.Column("Items", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInspectTemplate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInspectTemplate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInspectTemplate = new TableInfo("InspectTemplate", _columnsInspectTemplate, _foreignKeysInspectTemplate, _indicesInspectTemplate);
        final TableInfo _existingInspectTemplate = TableInfo.read(_db, "InspectTemplate");
        if (! _infoInspectTemplate.equals(_existingInspectTemplate)) {
          throw new IllegalStateException("Migration didn't properly handle InspectTemplate(com.telvolia.ylsfa.model.entity.InspectTemplate).\n"
                  + " Expected:\n" + _infoInspectTemplate + "\n"
                  + " Found:\n" + _existingInspectTemplate);
        }
        // 16 columns. Key positions follow PRIMARY KEY(`VisitGUID`, `ProcessCode`, `WorkTime`)
        // rather than the order the columns are listed in.
        final HashMap<String, TableInfo.Column> _columnsVisitWorkItem = new HashMap<String, TableInfo.Column>(16);
        // WorkItemID is NOT NULL but has position 0, so it is not part of the key.
        _columnsVisitWorkItem.put("WorkItemID", new TableInfo.Column("WorkItemID", "INTEGER", true, 0));
        // ProcessCode is key position 2 even though it is listed before VisitGUID. VisitGUID is 1
        // and WorkTime is 3, so the key order is 1 VisitGUID, 2 ProcessCode, 3 WorkTime.
        _columnsVisitWorkItem.put("ProcessCode", new TableInfo.Column("ProcessCode", "TEXT", true, 2));
        _columnsVisitWorkItem.put("ProcessName", new TableInfo.Column("ProcessName", "TEXT", false, 0));
        _columnsVisitWorkItem.put("WorkTime", new TableInfo.Column("WorkTime", "TEXT", true, 3));
        _columnsVisitWorkItem.put("EndTime", new TableInfo.Column("EndTime", "TEXT", false, 0));
        _columnsVisitWorkItem.put("InsertTime", new TableInfo.Column("InsertTime", "TEXT", false, 0));
        _columnsVisitWorkItem.put("JD", new TableInfo.Column("JD", "TEXT", false, 0));
        _columnsVisitWorkItem.put("VisitGUID", new TableInfo.Column("VisitGUID", "TEXT", true, 1));
        _columnsVisitWorkItem.put("DisplayChecks", new TableInfo.Column("DisplayChecks", "TEXT", false, 0));
        _columnsVisitWorkItem.put("EQs", new TableInfo.Column("EQs", "TEXT", false, 0));
        _columnsVisitWorkItem.put("InventoryCheck", new TableInfo.Column("InventoryCheck", "TEXT", false, 0));
        _columnsVisitWorkItem.put("Promotions", new TableInfo.Column("Promotions", "TEXT", false, 0));
        _columnsVisitWorkItem.put("IssueLog", new TableInfo.Column("IssueLog", "TEXT", false, 0));
        _columnsVisitWorkItem.put("InspectResults", new TableInfo.Column("InspectResults", "TEXT", false, 0));
        _columnsVisitWorkItem.put("Atts", new TableInfo.Column("Atts", "TEXT", false, 0));
        _columnsVisitWorkItem.put("Remark", new TableInfo.Column("Remark", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVisitWorkItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVisitWorkItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVisitWorkItem = new TableInfo("VisitWorkItem", _columnsVisitWorkItem, _foreignKeysVisitWorkItem, _indicesVisitWorkItem);
        final TableInfo _existingVisitWorkItem = TableInfo.read(_db, "VisitWorkItem");
        if (! _infoVisitWorkItem.equals(_existingVisitWorkItem)) {
          throw new IllegalStateException("Migration didn't properly handle VisitWorkItem(com.telvolia.ylsfa.model.entity.VisitWorkItem).\n"
                  + " Expected:\n" + _infoVisitWorkItem + "\n"
                  + " Found:\n" + _existingVisitWorkItem);
        }
        final HashMap<String, TableInfo.Column> _columnsVisitTemplate = new HashMap<String, TableInfo.Column>(12);
        _columnsVisitTemplate.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsVisitTemplate.put("IsMustRelateVehicel", new TableInfo.Column("IsMustRelateVehicel", "INTEGER", true, 0));
        _columnsVisitTemplate.put("Code", new TableInfo.Column("Code", "TEXT", false, 0));
        _columnsVisitTemplate.put("Name", new TableInfo.Column("Name", "TEXT", false, 0));
        _columnsVisitTemplate.put("Remark", new TableInfo.Column("Remark", "TEXT", false, 0));
        _columnsVisitTemplate.put("IsMustRelateRoute", new TableInfo.Column("IsMustRelateRoute", "INTEGER", true, 0));
        _columnsVisitTemplate.put("CanTempVisit", new TableInfo.Column("CanTempVisit", "INTEGER", true, 0));
        _columnsVisitTemplate.put("IsMustSequenceCall", new TableInfo.Column("IsMustSequenceCall", "INTEGER", true, 0));
        _columnsVisitTemplate.put("CanRepetitionCall", new TableInfo.Column("CanRepetitionCall", "INTEGER", true, 0));
        _columnsVisitTemplate.put("OwnerClient", new TableInfo.Column("OwnerClient", "INTEGER", true, 0));
        _columnsVisitTemplate.put("Classify", new TableInfo.Column("Classify", "INTEGER", true, 0));
        _columnsVisitTemplate.put("Items", new TableInfo.Column("Items", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVisitTemplate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVisitTemplate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVisitTemplate = new TableInfo("VisitTemplate", _columnsVisitTemplate, _foreignKeysVisitTemplate, _indicesVisitTemplate);
        final TableInfo _existingVisitTemplate = TableInfo.read(_db, "VisitTemplate");
        if (! _infoVisitTemplate.equals(_existingVisitTemplate)) {
          throw new IllegalStateException("Migration didn't properly handle VisitTemplate(com.telvolia.ylsfa.model.entity.VisitTemplate).\n"
                  + " Expected:\n" + _infoVisitTemplate + "\n"
                  + " Found:\n" + _existingVisitTemplate);
        }
        // 34 columns: Product's 33 plus ShopReport. An existing Product2 that lacks ShopReport
        // fails the check.
        final HashMap<String, TableInfo.Column> _columnsProduct2 = new HashMap<String, TableInfo.Column>(34);
        _columnsProduct2.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsProduct2.put("FullName", new TableInfo.Column("FullName", "TEXT", false, 0));
        _columnsProduct2.put("ShortName", new TableInfo.Column("ShortName", "TEXT", false, 0));
        _columnsProduct2.put("PinYinName", new TableInfo.Column("PinYinName", "TEXT", false, 0));
        _columnsProduct2.put("Code", new TableInfo.Column("Code", "TEXT", false, 0));
        _columnsProduct2.put("BarCode", new TableInfo.Column("BarCode", "TEXT", false, 0));
        _columnsProduct2.put("BoxBarCode", new TableInfo.Column("BoxBarCode", "TEXT", false, 0));
        _columnsProduct2.put("Brand", new TableInfo.Column("Brand", "INTEGER", true, 0));
        _columnsProduct2.put("BrandName", new TableInfo.Column("BrandName", "TEXT", false, 0));
        _columnsProduct2.put("ClassifyName", new TableInfo.Column("ClassifyName", "TEXT", false, 0));
        _columnsProduct2.put("Category", new TableInfo.Column("Category", "INTEGER", true, 0));
        _columnsProduct2.put("CategoryName", new TableInfo.Column("CategoryName", "TEXT", false, 0));
        _columnsProduct2.put("Grade", new TableInfo.Column("Grade", "INTEGER", true, 0));
        _columnsProduct2.put("GradeName", new TableInfo.Column("GradeName", "TEXT", false, 0));
        _columnsProduct2.put("TrafficPackagingName", new TableInfo.Column("TrafficPackagingName", "TEXT", false, 0));
        _columnsProduct2.put("PackagingName", new TableInfo.Column("PackagingName", "TEXT", false, 0));
        _columnsProduct2.put("ConvertFactor", new TableInfo.Column("ConvertFactor", "INTEGER", true, 0));
        _columnsProduct2.put("TDPCode", new TableInfo.Column("TDPCode", "TEXT", false, 0));
        _columnsProduct2.put("BuyPrice", new TableInfo.Column("BuyPrice", "REAL", true, 0));
        _columnsProduct2.put("SalesPrice", new TableInfo.Column("SalesPrice", "REAL", true, 0));
        _columnsProduct2.put("FactoryName", new TableInfo.Column("FactoryName", "TEXT", false, 0));
        _columnsProduct2.put("FactoryCode", new TableInfo.Column("FactoryCode", "TEXT", false, 0));
        _columnsProduct2.put("Spec", new TableInfo.Column("Spec", "TEXT", false, 0));
        _columnsProduct2.put("Remark", new TableInfo.Column("Remark", "TEXT", false, 0));
        _columnsProduct2.put("ImageGUID", new TableInfo.Column("ImageGUID", "TEXT", false, 0));
        _columnsProduct2.put("Atts", new TableInfo.Column("Atts", "TEXT", false, 0));
        _columnsProduct2.put("Expiry", new TableInfo.Column("Expiry", "INTEGER", true, 0));
        _columnsProduct2.put("FreshScopes", new TableInfo.Column("FreshScopes", "TEXT", false, 0));
        _columnsProduct2.put("OwnerType", new TableInfo.Column("OwnerType", "INTEGER", true, 0));
        _columnsProduct2.put("ElectricFlag", new TableInfo.Column("ElectricFlag", "TEXT", false, 0));
        _columnsProduct2.put("TraceFlag", new TableInfo.Column("TraceFlag", "TEXT", false, 0));
        _columnsProduct2.put("SignIn", new TableInfo.Column("SignIn", "INTEGER", true, 0));
        _columnsProduct2.put("CategorySortCode", new TableInfo.Column("CategorySortCode", "TEXT", false, 0));
        // The only column that differs from Product; it is nullable text.
        _columnsProduct2.put("ShopReport", new TableInfo.Column("ShopReport", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduct2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProduct2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProduct2 = new TableInfo("Product2", _columnsProduct2, _foreignKeysProduct2, _indicesProduct2);
        final TableInfo _existingProduct2 = TableInfo.read(_db, "Product2");
        if (! _infoProduct2.equals(_existingProduct2)) {
          throw new IllegalStateException("Migration didn't properly handle Product2(com.telvolia.ylsfa.model.entity.Product2).\n"
                  + " Expected:\n" + _infoProduct2 + "\n"
                  + " Found:\n" + _existingProduct2);
        }
      }
    }, "7e38dcaf251580d43f2e8783d173fa55");
    // The file name and this RoomOpenHelper as callback go into the helper configuration. A null
    // name gives an in-memory database rather than a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // Whatever factory the builder was given creates the actual helper. From then on its open,
    // create and upgrade events reach the delegate above through _openHelper.
    final SupportSQLiteOpenHelper _db = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _db;
  }

  /**
   * Empties all fourteen tables in one transaction, then checkpoints the log and compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database may itself run creation, migration and validation if this is
    // the first open.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Opened through the database object's own transaction method. The matching endTransaction
      // in the finally block closes it on success or failure.
      super.beginTransaction();
      // The statement order is free because no table declares a foreign key. Each DELETE removes
      // every row but leaves the table and its schema intact.
      _db.execSQL("DELETE FROM `Picture`");
      _db.execSQL("DELETE FROM `Product`");
      _db.execSQL("DELETE FROM `DicDataItem`");
      _db.execSQL("DELETE FROM `RetailerSuggests`");
      _db.execSQL("DELETE FROM `RetailProduct`");
      _db.execSQL("DELETE FROM `OfficialCity`");
      _db.execSQL("DELETE FROM `OrganizeCity`");
      _db.execSQL("DELETE FROM `ExpandeablePDTDetail`");
      _db.execSQL("DELETE FROM `SupplierProduct`");
      _db.execSQL("DELETE FROM `InspectResult_UserTemplate`");
      _db.execSQL("DELETE FROM `InspectTemplate`");
      _db.execSQL("DELETE FROM `VisitWorkItem`");
      _db.execSQL("DELETE FROM `VisitTemplate`");
      _db.execSQL("DELETE FROM `Product2`");
      // Reached only if all fourteen deletes succeed. If any one throws, endTransaction rolls back
      // and every table keeps its rows.
      super.setTransactionSuccessful();
    } finally {
      // Always runs, whether or not the transaction was marked successful, so the transaction
      // never stays open.
      super.endTransaction();
      // The checkpoint runs even after a rollback. The returned cursor is closed at once because
      // only the side effect of running it is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. If the caller already holds an outer
      // transaction, compaction is skipped and only the deletes and checkpoint take effect.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * The table names given here must match the created tables. Room rejects an observer registered
   * for a name that is not in this list.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists the same fourteen tables, in the same order, as createAllTables. room_master_table is
    // not tracked.
    return new InvalidationTracker(this, "Picture","Product","DicDataItem","RetailerSuggests","RetailProduct","OfficialCity","OrganizeCity","ExpandeablePDTDetail","SupplierProduct","InspectResult_UserTemplate","InspectTemplate","VisitWorkItem","VisitTemplate","Product2");
  }

  /**
   * Returns the single OtherDao implementation for this database, creating it on the first call.
   */
  @Override
  public OtherDao otherDao() {
    // Fast path: once set, the field is returned without taking the lock.
    if (_otherDao != null) {
      return _otherDao;
    } else {
      // Locks the database object itself, which every DAO getter here shares. Two different
      // getters racing on first use therefore wait for each other briefly.
      synchronized(this) {
        // Checked again under the lock because another thread may have created the instance
        // between the first check and acquiring the lock. This keeps it to exactly one instance.
        if(_otherDao == null) {
          _otherDao = new OtherDao_Impl(this);
        }
        // Returning inside the lock gives the value this thread just wrote or found, not a fresh
        // unlocked read.
        return _otherDao;
      }
    }
  }

  /**
   * Same once-only creation as otherDao(), for pictureDao(). The new PictureDao_Impl receives this
   * database.
   */
  @Override
  public PictureDao pictureDao() {
    if (_pictureDao != null) {
      return _pictureDao;
    } else {
      synchronized(this) {
        if(_pictureDao == null) {
          _pictureDao = new PictureDao_Impl(this);
        }
        return _pictureDao;
      }
    }
  }

  /**
   * Same once-only creation, for productDao(). Repeated calls return one ProductDao_Impl.
   */
  @Override
  public ProductDao productDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  /**
   * Same once-only creation, for product2Dao(). It is independent of productDao(), so the two
   * return different objects.
   */
  @Override
  public Product2Dao product2Dao() {
    if (_product2Dao != null) {
      return _product2Dao;
    } else {
      synchronized(this) {
        if(_product2Dao == null) {
          _product2Dao = new Product2Dao_Impl(this);
        }
        return _product2Dao;
      }
    }
  }

  /**
   * Same once-only creation, for dicDataItemDao(), locking on this database.
   */
  @Override
  public DicDataItemDao dicDataItemDao() {
    if (_dicDataItemDao != null) {
      return _dicDataItemDao;
    } else {
      synchronized(this) {
        if(_dicDataItemDao == null) {
          _dicDataItemDao = new DicDataItemDao_Impl(this);
        }
        return _dicDataItemDao;
      }
    }
  }

  /**
   * Same once-only creation, for retailerSuggestsDao(), locking on this database.
   */
  @Override
  public RetailerSuggestsDao retailerSuggestsDao() {
    if (_retailerSuggestsDao != null) {
      return _retailerSuggestsDao;
    } else {
      synchronized(this) {
        if(_retailerSuggestsDao == null) {
          _retailerSuggestsDao = new RetailerSuggestsDao_Impl(this);
        }
        return _retailerSuggestsDao;
      }
    }
  }

  /**
   * Same once-only creation, for retailProductDao(), locking on this database.
   */
  @Override
  public RetailProductDao retailProductDao() {
    if (_retailProductDao != null) {
      return _retailProductDao;
    } else {
      synchronized(this) {
        if(_retailProductDao == null) {
          _retailProductDao = new RetailProductDao_Impl(this);
        }
        return _retailProductDao;
      }
    }
  }

  /**
   * Same once-only creation, for officialCityDao(), locking on this database.
   */
  @Override
  public OfficialCityDao officialCityDao() {
    if (_officialCityDao != null) {
      return _officialCityDao;
    } else {
      synchronized(this) {
        if(_officialCityDao == null) {
          _officialCityDao = new OfficialCityDao_Impl(this);
        }
        return _officialCityDao;
      }
    }
  }

  /**
   * Same once-only creation, for organizeCityDao(), locking on this database.
   */
  @Override
  public OrganizeCityDao organizeCityDao() {
    if (_organizeCityDao != null) {
      return _organizeCityDao;
    } else {
      synchronized(this) {
        if(_organizeCityDao == null) {
          _organizeCityDao = new OrganizeCityDao_Impl(this);
        }
        return _organizeCityDao;
      }
    }
  }

  /**
   * Same once-only creation, for expandeablePDTDetailDao(), locking on this database.
   */
  @Override
  public ExpandeablePDTDetailDao expandeablePDTDetailDao() {
    if (_expandeablePDTDetailDao != null) {
      return _expandeablePDTDetailDao;
    } else {
      synchronized(this) {
        if(_expandeablePDTDetailDao == null) {
          _expandeablePDTDetailDao = new ExpandeablePDTDetailDao_Impl(this);
        }
        return _expandeablePDTDetailDao;
      }
    }
  }

  /**
   * Same once-only creation, for supplierProductDao(), locking on this database.
   */
  @Override
  public SupplierProductDao supplierProductDao() {
    if (_supplierProductDao != null) {
      return _supplierProductDao;
    } else {
      synchronized(this) {
        if(_supplierProductDao == null) {
          _supplierProductDao = new SupplierProductDao_Impl(this);
        }
        return _supplierProductDao;
      }
    }
  }

  /**
   * Same once-only creation, for visitTemplateDao(), locking on this database.
   */
  @Override
  public VisitTemplateDao visitTemplateDao() {
    if (_visitTemplateDao != null) {
      return _visitTemplateDao;
    } else {
      synchronized(this) {
        if(_visitTemplateDao == null) {
          _visitTemplateDao = new VisitTemplateDao_Impl(this);
        }
        return _visitTemplateDao;
      }
    }
  }

  /**
   * Same once-only creation, for visitWorkItemDao(), locking on this database.
   */
  @Override
  public VisitWorkItemDao visitWorkItemDao() {
    if (_visitWorkItemDao != null) {
      return _visitWorkItemDao;
    } else {
      synchronized(this) {
        if(_visitWorkItemDao == null) {
          _visitWorkItemDao = new VisitWorkItemDao_Impl(this);
        }
        return _visitWorkItemDao;
      }
    }
  }

  /**
   * Same once-only creation, for inspectResult_userTemplateDao(). It stores the result in
   * _inspectResultUserTemplateDao, whose name differs from the getter's.
   */
  @Override
  public InspectResult_UserTemplateDao inspectResult_userTemplateDao() {
    if (_inspectResultUserTemplateDao != null) {
      return _inspectResultUserTemplateDao;
    } else {
      synchronized(this) {
        if(_inspectResultUserTemplateDao == null) {
          _inspectResultUserTemplateDao = new InspectResult_UserTemplateDao_Impl(this);
        }
        return _inspectResultUserTemplateDao;
      }
    }
  }
}
